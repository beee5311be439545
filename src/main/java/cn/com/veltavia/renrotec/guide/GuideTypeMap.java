/*
 * Maps guide type names to the index GuideDialogManager switches on. Fragment keys use the
 * Class.toString() form, "class " plus the full name, so callers must pass that same string.
 */
package cn.com.veltavia.renrotec.guide;

import cn.com.veltavia.renrotec.nodisturb.NoDisturbFragment2;
import cn.com.veltavia.renrotec.nodisturb.NDListFragment;
import cn.com.veltavia.renrotec.view.NewsListFragment;

import java.util.HashMap;

final class GuideTypeMap extends HashMap<String, Integer>
{
    GuideTypeMap()
    {
        put("none", 0);
        put(NDListFragment.class.toString(), 1);
        put(NoDisturbFragment2.class.toString(), 2);
        put(NewsListFragment.class.toString(), 3);
    }
}
