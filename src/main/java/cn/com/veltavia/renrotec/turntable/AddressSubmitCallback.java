/*
 * Parses the answer to a new-address save request and shows a success or failure notice, each with
 * a button that only dismisses it. A response that parses to null shows nothing, and onFailure
 * does nothing.
 */
package cn.com.veltavia.renrotec.turntable;

import cn.com.veltavia.renrotec.turntable.bean.PostAnswer;
import cn.com.veltavia.renrotec.turntable.request.ResultListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;

final class AddressSubmitCallback implements ResultListener {
    AddressSubmitCallback(AddressFormFragment owner) {
        this.owner = owner;
    }

    final AddressFormFragment owner;

    @Override
    public final void onFailure() {}

    @Override
    public final void onSuccess(String result) {
        Type type = new AddressSubmitTypeToken(this).getType();
        PostAnswer postAnswer = new Gson().fromJson(result.trim(), type);
        // isSucess chooses the message; the form keeps its contents either way.
        if (postAnswer != null) {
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
