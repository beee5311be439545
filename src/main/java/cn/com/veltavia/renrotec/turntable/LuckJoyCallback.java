/*
 * Handles a draw response: it parses the HttpAnswer envelope, and on success re-parses the body as
 * a LuckJoy, stores it on the turntable fragment and starts the spin. Every other outcome closes
 * the loading dialog, and each path reloads the remaining chance count.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.HttpAnswer;
import cn.com.veltavia.renrotec.turntable.bean.LuckJoy;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;

final class LuckJoyCallback implements ResultListener {
	final TurntableFragment owner;

	LuckJoyCallback(TurntableFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure() {
		owner.cancelLoadingDialog();
		owner.loadLeftCount();
	}

	@Override
	public final void onSuccess(String responseString) {
		// Called before parsing, so the count refreshes even if parsing throws.
		owner.loadLeftCount();

		Type type = new HttpAnswerTypeToken(this).getType();
		Gson gson = new Gson();
		HttpAnswer answer = gson.fromJson(responseString.trim(), type);
		if (answer != null && answer.isSucess()) {
			Type type1 = new LuckJoyTypeToken(this).getType();
			Gson gson1 = new Gson();
			// The body (parsed as a map) is turned back into a JSON tree and parsed again, as LuckJoy.
			owner.luckJoy = gson1.fromJson(gson1.toJsonTree(answer.getBody()), type1);
			if (owner.luckJoy != null) {
				// The loading dialog stays open here; SpinAnimationListener closes it when the
				// spin ends.
				owner.startRotation(owner.luckJoy);
			} else {
				/** 解析失败则不执行动画 */
				owner.cancelLoadingDialog();
			}
		} else {
			owner.showNotStartedDialog();
			owner.cancelLoadingDialog();
		}
	}
}
