/*
 * Handles the answer to an update of a previously loaded address and shows the same success or
 * failure notices as AddressSubmitCallback. A null parse result shows no dialog, and onFailure
 * does nothing.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.PostAnswer;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;

final class AddressUpdateCallback implements ResultListener {
    AddressUpdateCallback(AddressFormFragment owner) {
        this.owner = owner;
    }

    final AddressFormFragment owner;

    @Override
    public final void onFailure() {}

    @Override
    public final void onSuccess(String result) {
        Type type = new AddressUpdateTypeToken(this).getType();
        PostAnswer postAnswer = new Gson().fromJson(result.trim(), type);
        if (postAnswer != null) {
            // The flag comes from the parsed PostAnswer; either dialog's button only closes the
            // dialog, so the user stays on the form.
            if (postAnswer.isSucess()) {
                owner.showDialog("提  示", "地址信息提交成功。", "确  定",
                    new SuccessDismissListener(owner));
            } else {
                owner.showDialog("提  示", "地址信息提交失败，请查看网络，重试。", "确  定",
                    new FailureDismissListener(owner));
            }
        }
    }
}
