/*
 * Fills the remote-remark line of the caller-attribution floating window from a lookup response
 * for one number. The parsed content is split on spaces, and the second token with "号码" removed
 * becomes the type, shown in red. The first token labels that type unless the number already has a
 * local remark record; in that case a fixed label string is used and the title image may change.
 */
package cn.zalvafen.renrotec.service;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import renrotec.Logger;
import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class AttributionCallback implements ResultCallback
{
	final AttributionFloatingWindowService service;
	private final String number;

	AttributionCallback(AttributionFloatingWindowService s, String n)
	{
		service = s;
		number = n;
	}

	public void onResult(Object json)
	{
		if (json != null)
		{
			try
			{
				String result = ResponseParser.parseContent(json);
				Logger.logDebug("rroe", "result1" + result);

				// Example: "A B号码" gives {"A","B号码"} and type "B". A result with no space yields
				// one token, so the row is hidden below.
				String[] results = result.split(" ");
				if ((results != null) && (results.length > 1))
				{
					String type = results[1].replace("号码", "");
					if (!TextUtils.isEmpty(type))
					{
						// A non-null remark record selects the fixed-label branch. Only the two
						// type strings tested next switch the title image.
						if (service.remarkManager.findByNumber(number) != null)
						{
							Logger.logDebug("rroe", "result2" + type);
							if ((type.equals("骚扰电话")) || (type.equals("广告推销")))
							{
								service.titleImage.setImageResource(R.drawable.te_float_virus_title);
							}

							TextView typeView = (TextView) AttributionFloatingWindowService.floatingView.findViewById(R.id.tv_attribution_floating_window_remote_remark_type);
							typeView.setText(Html
									.fromHtml(new StringBuilder(String.valueOf(service.getString(R.string.remote_remark_label)))
											.append("<font color='#fe1302'>").append(type).append("</font>").toString()));
						} else
						{
							TextView typeView = (TextView) AttributionFloatingWindowService.floatingView.findViewById(R.id.tv_attribution_floating_window_remote_remark_type);
							typeView.setText(Html.fromHtml(new StringBuilder(String.valueOf(results[0]))
									.append(" : <font color='#fe1302'>").append(type).append("</font>").toString()));
						}
					}

				} else
				{
					AttributionFloatingWindowService.floatingView.findViewById(R.id.tv_attribution_floating_window_remote_remark_type).setVisibility(View.GONE);
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
