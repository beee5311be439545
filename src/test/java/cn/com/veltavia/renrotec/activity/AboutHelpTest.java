package cn.com.veltavia.renrotec.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import host.AccountServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The side menu's about and help pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpTest {

	@Before
	public void startServer() throws Exception {
		AccountServer.start();
	}

	@Test
	public void aboutShowsTheVersion() {
		Intent intent = MainActivityTest.tap(MainActivityTest.open(), R.id.navi_btn_about);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.versionNameTextView)).getText().toString());
	}

	@Test
	public void helpListsItsTopicsAndOpensOneAnswerAtATime() {
		Intent intent = MainActivityTest.tap(MainActivityTest.open(), R.id.navi_btn_help);
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		ListView list = (ListView) help.findViewById(R.id.helpListview);
		String[] titles = help.getResources().getStringArray(R.array.help_titles);
		assertEquals(titles.length, list.getAdapter().getCount());
		View first = list.getChildAt(0);
		View second = list.getChildAt(1);
		assertEquals(titles[1], ((TextView) second.findViewById(R.id.helpTitle)).getText().toString());
		assertEquals(View.GONE, first.findViewById(R.id.helpContent).getVisibility());
		list.performItemClick(first, 0, 0);
		assertEquals(View.VISIBLE, first.findViewById(R.id.helpContent).getVisibility());
		list.performItemClick(second, 1, 1);
		assertEquals(View.GONE, first.findViewById(R.id.helpContent).getVisibility());
		assertEquals(help.getResources().getStringArray(R.array.help_contents)[1], ((TextView) second.findViewById(R.id.helpContent)).getText().toString());
		assertEquals(View.VISIBLE, second.findViewById(R.id.helpContent).getVisibility());
		list.performItemClick(second, 1, 1);
		assertEquals(View.GONE, second.findViewById(R.id.helpContent).getVisibility());
	}
}
