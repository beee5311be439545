/*
 * Builds a dialog from the te_dialog_factory_up layout that shows a title, a version line, a size
 * line, a list and three buttons. The constructor installs the layout and then init looks up each
 * view once; every setter afterwards writes straight to those cached views. Buttons are addressed
 * by the DialogFactory ID_BTN_* constants, which equal the resource ids used to find them, so
 * callers can pass the same ids to either dialog class.
 */
package cn.zalvafen.renrotec.support;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class DialogFactoryUp extends Dialog {
    private Context context;
    private TextView mSize;
    private TextView mVersion;
    private TextView mTitle;
    public Button mBtnOK;
    public Button mBtnCancel;
    public Button mBtnDefault;
    private ListView lv;

    /**
     * Constructor of DialogFactoryUp
     * 
     * @param context
     *            the context of the dialog
     */
    public DialogFactoryUp(Context context) {
        super(context, R.style.dialog);
        // The layout must be installed before init runs, because findViewById searches only the
        // dialog's current content and would otherwise leave every view field null.
        setContentView(R.layout.te_dialog_factory_up);

        this.context = context;
        init();
    }

    private void init() {
        mTitle = (TextView) findViewById(R.id.dialog_factory_title);
        mSize = (TextView) findViewById(R.id.dialog_factory_size);
        mVersion = (TextView) findViewById(R.id.dialog_factory_version);
        lv = (ListView) findViewById(R.id.lv);
        mBtnOK = (Button) findViewById(R.id.btn_left);
        mBtnCancel = (Button) findViewById(R.id.btn_middle);
        mBtnDefault = (Button) findViewById(R.id.btn_right);
        // Touches outside the window leave the dialog open, so it closes through code such as a
        // button listener or through the back key.
        setCanceledOnTouchOutside(false);
    }

    public void setVersionTitle(CharSequence version) {
        mVersion.setText(version);
    }

    public void setVersionTitle(int resid) {
        mVersion.setText(resid);
    }

    public void setSizeTitle(CharSequence size) {
        mSize.setText(size);
    }

    public void setSizeTitle(int resid) {
        mSize.setText(resid);
    }

    @Override
    public void setTitle(int resid) {
        mTitle.setText(resid);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /**
     * An id that matches none of the three constants falls through the switch and changes nothing;
     * the other id-based methods below behave the same way.
     */
    public void setButtonText(int id, CharSequence text) {
        switch (id) {
        case DialogFactory.ID_BTN_OK:
            mBtnOK.setText(text);
            break;

        case DialogFactory.ID_BTN_CANCEL:
            mBtnCancel.setText(text);
            break;

        case DialogFactory.ID_BTN_DEFAULT:
            mBtnDefault.setText(text);
            break;
        }
    }

    public void setButtonText(int id, int resid) {
        switch (id) {
        case DialogFactory.ID_BTN_OK:
            mBtnOK.setText(resid);
            break;

        case DialogFactory.ID_BTN_CANCEL:
            mBtnCancel.setText(resid);
            break;

        case DialogFactory.ID_BTN_DEFAULT:
            mBtnDefault.setText(resid);
            break;
        }
    }

    /**
     * show the dialog of the DialogFactoryUp
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * set the listener on the button when it is clicked
     * 
     * @param id
     *            the id of the button
     * @param listener
     *            the listener on the button
     */
    public void setButtonOnClickListener(int id, View.OnClickListener listener) {
        switch (id) {
        case DialogFactory.ID_BTN_OK:
            mBtnOK.setOnClickListener(listener);
            break;

        case DialogFactory.ID_BTN_CANCEL:
            mBtnCancel.setOnClickListener(listener);
            break;

        case DialogFactory.ID_BTN_DEFAULT:
            mBtnDefault.setOnClickListener(listener);
            break;
        }
    }

    /**
     * Returns the list cached by init; the lookup is repeated only when that first one gave null,
     * and the result can still be null if the layout lacks this view.
     */
    public ListView getListView() {
        if (lv != null) {
            return lv;
        }
        lv = (ListView) findViewById(R.id.lv);
        return lv;
    }

    public void setButtonVisibility(int id, boolean show) {
        // GONE rather than INVISIBLE, so a hidden button also gives up its space in the layout.
        int showValue = View.VISIBLE;
        if (!show) {
            showValue = View.GONE;
        }

        switch (id) {
        case DialogFactory.ID_BTN_OK:
            mBtnOK.setVisibility(showValue);
            break;

        case DialogFactory.ID_BTN_CANCEL:
            mBtnCancel.setVisibility(showValue);
            break;

        case DialogFactory.ID_BTN_DEFAULT:
            mBtnDefault.setVisibility(showValue);
            break;
        }
    }

    public void setAllButtonGone() {
        mBtnOK.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mBtnDefault.setVisibility(View.GONE);
    }
}
