/*
 * Declares one callback that implementers run to handle a back key press.
 */
package cn.zalvafen.renrotec.support;

public interface ITabViewOnBackPressed
{
    public abstract void onBackKeyPressed();
}
