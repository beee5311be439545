/*
 * Fills the harassment row of the floating window from a lookup response. The content is split on
 * spaces; the text between the first character and the first "人" in the first token, and the whole
 * second token, are shown in red. The row and divider become visible only when both parse.
 */
package cn.zalvafen.renrotec.service;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class HarassInfoCallback implements ResultCallback
{
	final AttributionFloatingWindowService service;
	private final TextView nameView;
	private final TextView typeView;
	private final View remarkRow;
	private final View dividerLine;

	HarassInfoCallback(AttributionFloatingWindowService s, TextView name, TextView type, View row, View divider)
	{
		service = s;
		nameView = name;
		typeView = type;
		remarkRow = row;
		dividerLine = divider;
	}

	public void onResult(Object json)
	{
		if (json != null)
		{
			try
			{
				String result = ResponseParser.parseContent(json);
				if (!TextUtils.isEmpty(result))
				{
					String[] strings = result.split(" ");
					int index = strings[0].indexOf("人");
					// index < 1 rejects a missing "人" and one in first position. A single token is
					// also rejected, leaving the row as it was.
					if (index < 1 || strings.length < 2)
					{
						return;
					}
					// Example: "x12人 y" gives name "12" and type "y". The token's first character
					// is always dropped.
					String name = strings[0].substring(1, index);
					nameView.setText(Html.fromHtml(service.getString(R.string.harass_floating_window_label, "<font color='#FF0000'>" + name + "</font>")));
					typeView.setText(Html.fromHtml("<font color='#FF0000'>" + strings[1] + "</font>"));
					remarkRow.setVisibility(View.VISIBLE);
					dividerLine.setVisibility(View.VISIBLE);
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
