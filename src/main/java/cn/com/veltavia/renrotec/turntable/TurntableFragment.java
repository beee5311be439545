/*
 * Lottery wheel screen. onViewCreated wires the buttons and places a full-size image under the
 * fixed pointer. onResume then shows the cached chance count and fires three requests whose
 * callbacks receive this fragment; the duration callback sets working. startLottery reads the
 * shared fields working, wheelLoaded, chances and requesting, and either sends a prize request or
 * explains in a popup why it did not. startRotation animates the image to a prize's angle. Every
 * popup goes through showDialog, is stored in dialog, and is closed by the button listener it was
 * given.
 */
package cn.com.veltavia.renrotec.turntable;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.turntable.bean.LuckJoy;
import cn.com.veltavia.renrotec.turntable.request.DurationRequest;
import cn.com.veltavia.renrotec.turntable.request.LeftCountRequest;
import cn.com.veltavia.renrotec.turntable.request.PrizeRequest;
import cn.com.veltavia.renrotec.turntable.request.TableRequest;

import net.tsz.afinal.FinalBitmap;

/**
 * 抽奖页面
 */
public final class TurntableFragment extends Fragment {
    /**
     * Set from the hosting activity in onCreate; dialogs, FinalBitmap and the requests all need
     * it, so it must be set before onResume sends them.
     */
    Context context;
    FragmentManager fragmentManager;
    private ImageButton backButton;
    private Button detailButton;
    private Button ruleButton;
    private Button personalCenterButton;
    private Button spinButton;
    ImageView pointerView;

    LuckJoy luckJoy;
    TextView rollText;
    TextView chanceText;

    /**
     * Angle in degrees where the last animation left the image; the next spin starts from here.
     */
    float rotation = 0.0f;
    FinalBitmap bitmap;
    String prizeRecordText;
    /**
     * The popup currently shown; the button listeners dismiss it and set this field back to null.
     */
    Dialog dialog;
    boolean spinPending = false;
    /**
     * Remaining draws; at zero, startLottery shows the no-chance popup instead of requesting.
     */
    int chances = 0;

    boolean working = false;
    boolean wheelLoaded = false;

    /**
     * True from sending a prize request until cancelLoadingDialog runs, so repeated taps cannot
     * send overlapping prize requests.
     */
    boolean requesting = false;

    /**
     * Starts as an EmptyBackBtnListener; setListener ignores null, so passing null keeps the
     * current listener.
     */
    BackBtnListener listener = new EmptyBackBtnListener(this);

    final void loadLeftCount() {
        new LeftCountRequest().fetch(new ChanceCallback(this));
    }

    /**
     * A null message shows nothing and leaves dialog unchanged. Back presses and outside touches
     * cannot cancel the popup, so closing it is left to the listener l attached to its single
     * button.
     */
    final void showDialog(String title, String message, String btnText,
                          View.OnClickListener l) {
        if (message != null) {
            dialog = new Dialog(context, R.style.dialog);
            dialog.setContentView(R.layout.dialog_show_luckjoy);
            dialog.show();
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setContentView(R.layout.dialog_show_luckjoy);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            ((TextView) dialog.getWindow().findViewById(R.id.head))
                    .setText(title);
            ((TextView) dialog.getWindow().findViewById(R.id.message))
                    .setText(message);

            Button tbutton = ((Button) dialog.getWindow().findViewById(
                    R.id.check));
            tbutton.setText(btnText);
            tbutton.setOnClickListener(l);
        }
    }

    final void showNotStartedDialog() {
        showDialog("提  示", "现在活动还没有开始，或已过期，请查看活动规则！", "确  定",
                new DialogDismissListener(this));
    }

    // 保留已转过的整圈数，再转到奖项对应的角度
    final void startRotation(LuckJoy joy) {
        // Example: with rotation at 750, the cast and integer division keep 750/360*360 = 720 in
        // whole turns, so a prize at 90 degrees gives a target of 810 and the image turns 60
        // degrees.
        float target = joy.getRotateDegree() + (int) rotation / 360 * 360;
        RotateAnimation animation = new RotateAnimation(rotation, target,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Stored before the animation runs so the next spin starts where this one ends;
        // setFillAfter keeps the image drawn at the end angle in the meantime.
        rotation = target;
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(2000L);
        animation.setFillAfter(true);
        animation.setAnimationListener(new SpinAnimationListener(this));
        pointerView.startAnimation(animation);
    }

    final void showWinDialog(String prizeName) {
        showDialog("中奖了", "恭喜你获得" + prizeName
                        + "！奖品会在三个工作日内充值到您的手机账户！", "确定",
                new ClosePopupListener(this));
    }

    // 抽奖前检查活动时间、转盘是否加载完成以及剩余次数
    final void startLottery() {
        // All four conditions must hold to send a request. The else branches are tested in the
        // order working, wheelLoaded, chances, so only the first failing reason is shown. A tap
        // during an outstanding request, with everything else met, matches no branch and is
        // ignored.
        if (!requesting && chances > 0 && working && wheelLoaded) {
            requesting = true;
            new PrizeRequest(context).fetch(new LuckJoyCallback(this));
        } else if (!working) {
            showNotStartedDialog();
        } else if (!wheelLoaded) {
            showDialog("提  示", "转盘还没有加载进来，请等待！", "确  定",
                    new DismissPopupListener(this));
        } else if (chances == 0) {
            showDialog("没机会了", "您今日的摇奖机会已用完，休息一下，明天还有更多摇奖机会。", "确  定",
                    new NoChanceDismissListener(this));
        }
    }

    final void showNoPrizeDialog() {
        showDialog("很遗憾", "本次未中奖，继续加油！", "确定",
                new CancelDialogListener(this));
    }

    // 转盘图片已加载，可以抽奖
    final void showTurnTable() {
        wheelLoaded = true;
    }

    // 抽奖请求结束（失败或转盘停止）。没有单独的等待框，只允许再次抽奖
    final void cancelLoadingDialog() {
        requesting = false;
    }

    // 提示框已由点击的按钮关闭
    final void onDialogDismissed() {
        dialog = null;
    }

    public final void setListener(BackBtnListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity becomes the context used by dialogs, FinalBitmap and the requests.
        context = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; onViewCreated looks up the views.
        return inflater.inflate(R.layout.fragment_turntable, null);
    }

    @Override
    public final void onResume() {// 重写onResume()方法
        super.onResume();

        // Shows the cached count straight away; loadLeftCount below asks the server for the
        // current one.
        if (chanceText != null) {
            chanceText.setText(String.valueOf(chances));
        }

        // The three requests run asynchronously and can reply in any order, so right after resume
        // each field startLottery needs may still hold its earlier value.
        new TableRequest(context).fetch(new TurntableCallback(this));
        loadLeftCount();
        new DurationRequest().fetch(new DurationCallback2(this));
    }

    @Override
    public final void onViewCreated(final View view,
                            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bitmap = FinalBitmap.create(context);
        rollText = (TextView) view.findViewById(R.id.rollText);

        backButton = (ImageButton) view.findViewById(R.id.back);
        detailButton = (Button) view.findViewById(R.id.detail);
        ruleButton = (Button) view.findViewById(R.id.rule);
        personalCenterButton = (Button) view
                .findViewById(R.id.personal_center);
        spinButton = (Button) view.findViewById(R.id.turntable_run);
        chanceText = (TextView) view.findViewById(R.id.chance);

        // One listener instance is shared by all five buttons.
        TurntableClickListener listener = new TurntableClickListener(this);
        detailButton.setOnClickListener(listener);
        backButton.setOnClickListener(listener);
        personalCenterButton.setOnClickListener(listener);
        ruleButton.setOnClickListener(listener);
        spinButton.setOnClickListener(listener);
        fragmentManager = getFragmentManager();
        ImageView pointer = (ImageView) view
                .findViewById(R.id.pointer_imgview);
        FrameLayout parent = (FrameLayout) view.findViewById(R.id.Lottery);
        // The fixed pointer is removed and added back after the new image because a FrameLayout
        // draws later children on top; this keeps the pointer above the image that rotates.
        parent.removeView(pointer);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        // Full-size image that startRotation animates while the fixed pointer stays still above
        // it.
        pointerView = new ImageView(context);
        pointerView.setLayoutParams(param);
        parent.addView(pointerView, param);
        parent.addView(pointer);
        pointerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pointerView.setOnClickListener(new SpinClickListener(this));
    }
}
