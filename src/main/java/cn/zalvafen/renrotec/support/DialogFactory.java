package cn.zalvafen.renrotec.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

/**
 * A Dialog built from the te_dialog_factory layout. Its view fields are public so callers can
 * change them directly. The three buttons are addressed by the ID_BTN_* values, which are the
 * buttons' own view ids.
 */
public class DialogFactory extends Dialog {
    public Context mContext;
    public LayoutInflater mInflater;

    /**
     * These constants equal the view ids used in findViewById below, so callers pass the same
     * value either way. Any id other than these three is ignored by the setButton* switches.
     */
    public static final int ID_BTN_OK = R.id.btn_left;
    public static final int ID_BTN_CANCEL = R.id.btn_middle;
    public static final int ID_BTN_DEFAULT = R.id.btn_right;

    public LinearLayout mBtnsBar;
    public LinearLayout mDialog_title_bar;
    public LinearLayout mContent;
    public LinearLayout mListItem;
    public ScrollView mScrollView;
    public LinearLayout mDialog_single_list_item;
    public TextView mTitle;
    public TextView mMsg;
    public LinearLayout mContents;

    public Button mBtnOK;
    public Button mBtnCancel;
    public Button mBtnDefault;

    public View mSpaceView;
    public View mDivider;

    // progress item view of dialog
    public TextView mTickText;
    public ProgressBar mProgress;
    public TextView mProgressPercent;
    public TextView mFraction;
    public ImageView mTitleIcon;
    private ListView listView;
    private ArrayAdapter listAdapter;
    private ListView singleChoiceListView;

    
    /**
     * Constructor of DialogFactory
     * 
     * @param context
     *            the context of the dialog
     * @param title
     *            the title of the detailed dialog
     * @param msg
     *            message of the dialog
     */
    public DialogFactory(Context context, CharSequence title, CharSequence msg) {
        // Title and message are set after this(context), because the views exist only once that
        // constructor has run setContentView.
        this(context);
        setTitle(title);
        setMsg(msg);
    }
    
    public DialogFactory(Context context, CharSequence title) {
        this(context);
        // A null title hides the whole title bar instead of showing an empty title.
        if(title!=null){
        setTitle(title);
        } else{
            mDialog_title_bar.setVisibility(View.GONE);
        }
    }
    
    /**
     * 
     * Constructor of DialogFactory
     * 
     * @param context
     *            the context of the dialog
     * @param title
     *            the resource id of the title of the dialog
     * @param msg
     *            the resource id of the message of the dialog
     */
    public DialogFactory(Context context, int title, int msg) {
        this(context);

        // A value of 0 or less skips the call, so the layout's own text stays in place.
        if (title > 0) {
            setTitle(title);
        }

        if (msg > 0) {
            setMsg(msg);
        }
    }

    public DialogFactory(Context context, int title) {
        this(context);
        if (title > 0) {
            setTitle(title);
        }
    }

    /**
     * Constructor of DialogFactory
     * 
     * @param context
     *            the context of the dialog
     */
    public DialogFactory(Context context) {
        // setContentView must come before every findViewById below; called earlier, those lookups
        // would return null.
        super(context, R.style.dialog);
        setContentView(R.layout.te_dialog_factory);
        mContext = context;
        mInflater = getLayoutInflater();

        mTitle = (TextView) findViewById(R.id.dialog_factory_title);
        mMsg = (TextView) findViewById(R.id.dialog_factory_msg);
        mContents = (LinearLayout) findViewById(R.id.dialog_factory_content);

        mBtnOK = (Button) findViewById(R.id.btn_left);
        mBtnCancel = (Button) findViewById(R.id.btn_middle);
        mBtnDefault = (Button) findViewById(R.id.btn_right);

        // Both views are inflated with no parent and are not attached anywhere. Callers must add
        // them to a layout themselves.
        mSpaceView = mInflater.inflate(R.layout.te_dialog_space, null);
        mDivider = mInflater.inflate(R.layout.about, null);
        mBtnsBar = (LinearLayout) findViewById(R.id.btns_bar);

        mDialog_title_bar = (LinearLayout) findViewById(R.id.dialog_title_bar);

        mContent = (LinearLayout) findViewById(R.id.dialog_content);
        mListItem = (LinearLayout) findViewById(R.id.dialog_list_item);

        mScrollView = (ScrollView) findViewById(R.id.scrollview);
        mDialog_single_list_item = (LinearLayout) findViewById(R.id.dialog_single_list_item);
        // the dialog is not dismissed when touching outside of it
        setCanceledOnTouchOutside(false);
    }

    /**
     * Add a divider to the content of the dialog
     * 
     * @return the content LinearLayout of the dialog
     */
    public View addDivider() {
        // Because mContents is passed as root, the layout is attached to it and inflate returns
        // mContents, not the divider. Each call appends one more divider.
        return mInflater
                .inflate(R.layout.about, mContents);
    }

    /**
     * This replaces whatever the content area held. Inflating with a null parent drops the
     * layout_* attributes of the layout's root, so the view gets the container's default layout
     * params.
     */
    public View addView(int layoutResId) {
        View view = mInflater.inflate(layoutResId, null);
        mContents.removeAllViews();
        mContents.addView(view);
        return view;
    }

    public void addView(View view) {
        mContents.removeAllViews();
        mContents.addView(view);
    }

    /**
     * judge whether one item button should be show on the dialog
     * 
     * @param id
     *            the id of the button
     * @param show
     *            whether show the button
     */
    public void setButtonVisibility(int id, boolean show) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the button bar.
        int showValue = View.VISIBLE;
        if (!show) {
            showValue = View.GONE;
        }

        switch (id) {
        case ID_BTN_OK:
            mBtnOK.setVisibility(showValue);
            break;

        case ID_BTN_CANCEL:
            mBtnCancel.setVisibility(showValue);
            break;

        case ID_BTN_DEFAULT:
            mBtnDefault.setVisibility(showValue);
            break;
        }
    }

    public void enableMsgProgressBar() {
        // A ViewStub can be inflated only once; it then leaves the hierarchy and a second lookup
        // returns null. Call this once, and before either setProgress.
        ViewStub viewStub = (ViewStub) findViewById(R.id.dialog_factory_progressbar);
        View progressView = viewStub.inflate();
        mProgress = (ProgressBar) progressView.findViewById(R.id.progress1);
        mTickText = (TextView) progressView.findViewById(R.id.isCleaning);
        mProgressPercent = (TextView) progressView
                .findViewById(R.id.progressPercent);
        mFraction = (TextView) progressView.findViewById(R.id.cleanedCount);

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
        case ID_BTN_OK:
            mBtnOK.setOnClickListener(listener);
            break;

        case ID_BTN_CANCEL:
            mBtnCancel.setOnClickListener(listener);
            break;

        case ID_BTN_DEFAULT:
            mBtnDefault.setOnClickListener(listener);
            break;
        }
    }

    /**
     * set the title of the dialog
     * 
     * @param resid
     *            the resource id of the title
     */
    @Override
    public void setTitle(int resid) {
        mTitle.setText(resid);
    }
    
    /**
     * set the title of the dialog
     * 
     * @param title
     *            the title text
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitleIcon(Drawable iconDrawable) {
        mTitle.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null,
                null, null);
    }
    
    public void setTitleIcon(int iconResId) {
        mTitle.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0,
                0, 0);
    }
    
    public void hideMsgView() {
        mMsg.setVisibility(View.GONE);
    }

    /**
     * set the dialog text
     * 
     * @param resid
     *            the id of the text
     */
    public void setMsg(int resid) {
        mMsg.setText(resid);
    }
    
    /**
     * set the dialog text
     * 
     * @param text
     *            the text
     */
    public void setMsg(CharSequence text) {
        mMsg.setText(text);
    }

    /**
     * Set the progress text with both percentage, the text, fraction
     * 
     * @param progress
     *            the progress of the progress bar
     * @param text
     *            the text displaying in the dialog
     * @param fraction
     *            the fraction displaying under the progress bar
     */
    public void setProgress(int progress, String text, String fraction) {
        mProgress.setProgress(progress);

        mTickText.setText(text);
        // The label shows the raw value with a percent sign, e.g. 42 becomes "42%", without
        // scaling by the bar's maximum.
        mProgressPercent.setText(progress + "%");

        mFraction.setText(fraction);
    }

    /**
     * Set the progress of the progress bar
     * 
     * @param progress
     *            the new progress
     */
    public void setProgress(int progress) {
        // Only the bar moves; the text, percent and fraction labels keep their last values.
        mProgress.setProgress(progress);
    }

    /**
     * hide all the buttons of the dialog
     */
    public void setAllButtonGone() {
        mBtnOK.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mBtnDefault.setVisibility(View.GONE);
    }

    /**
     * set the text of the button
     * 
     * @param id
     *            the id of the button
     * @param resid
     *            the id of the text displaying on the button
     */
    public void setButtonText(int id, int resid) {
        switch (id) {
        case ID_BTN_OK:
            mBtnOK.setText(resid);
            break;

        case ID_BTN_CANCEL:
            mBtnCancel.setText(resid);
            break;

        case ID_BTN_DEFAULT:
            mBtnDefault.setText(resid);
            break;
        }
    }
    
    /**
     * set the text of the button
     * 
     * @param id
     *            the id of the button
     * @param text
     *            the text CharSequence
     */
    public void setButtonText(int id, CharSequence text) {
        switch (id) {
        case ID_BTN_OK:
            mBtnOK.setText(text);
            break;

        case ID_BTN_CANCEL:
            mBtnCancel.setText(text);
            break;

        case ID_BTN_DEFAULT:
            mBtnDefault.setText(text);
            break;
        }
    }

    /**
     * set the background color of the button
     * 
     * @param id
     *            the id of the button
     * @param color
     *            the background color of the button
     */
    public void setButtonColor(int id, int color) {
        switch (id) {
        case ID_BTN_OK:
            mBtnOK.setBackgroundColor(color);
            break;

        case ID_BTN_CANCEL:
            mBtnCancel.setBackgroundColor(color);
            break;

        case ID_BTN_DEFAULT:
            mBtnDefault.setBackgroundColor(color);
            break;
        }
    }

    /**
     * show the dialog of the DialogFactory
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * set the items of the ListView by adding each item with itemName in every
     * line of the list
     * 
     * @param itemName
     * @param listener
     */
    public void setItems(String[] itemName, AdapterView.OnItemClickListener listener) {
        // Swaps the message area for the list area. The list fills the space mContent occupied.
        mContent.setVisibility(View.GONE);
        mListItem.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.listview);
        // With this constructor, ArrayAdapter expects the item layout's root to be a TextView.
        listAdapter = new ArrayAdapter(mContext, R.layout.te_universal_dialog_list_item, itemName);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(listener);
    }

    public void setItems(int arrayID, AdapterView.OnItemClickListener listener) {
        // An unknown array id makes getStringArray throw Resources.NotFoundException before any
        // view changes.
        String[] itemName = mContent.getResources().getStringArray(arrayID);
        
        mContent.setVisibility(View.GONE);
        mListItem.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.listview);
        listAdapter = new ArrayAdapter(mContext, R.layout.te_universal_dialog_list_item, itemName);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(listener);
    }
    
    public void setButtonOnClickListener(int id, DialogInterface.OnClickListener listener) {
        
    }

    public int getCheckedItemPosition() {
        // Once setSingleChoiceItems has run, the single-choice list wins. Otherwise this reads the
        // plain list, which needs setItems to have been called first. The plain list has no choice
        // mode set here, so it reports ListView.INVALID_POSITION.
        if(singleChoiceListView != null){
            return singleChoiceListView.getCheckedItemPosition();
        }
        return listView.getCheckedItemPosition();
    }

    /**
     * Returns null if neither setItems nor setSingleChoiceItems has been called.
     */
    public ListView getListView() {
        if(singleChoiceListView != null){
            return singleChoiceListView;
        }
        return listView;
    }
    
    /**
     * set single choice item
     * 
     * @param singleChoiceItems items
     * @param checkedItem checked item index, if less than 0, nothing happens
     * @param listener onItemClickListener
     * <p> use {@link #getCheckedItemPosition} to get the selected item index
     */
    public void setSingleChoiceItems(String[] singleChoiceItems, int checkedItem,
            AdapterView.OnItemClickListener listener){
        // Hides the scroll view, unlike setItems, which hides mContent.
        mScrollView.setVisibility(View.GONE);
        mDialog_single_list_item.setVisibility(View.VISIBLE);
        singleChoiceListView = (ListView) findViewById(R.id.single_listview);
        // listAdapter is shared with setItems, so it holds whichever adapter was set last.
        listAdapter = new ArrayAdapter(mContext, R.layout.te_single_choice_item, singleChoiceItems);
        singleChoiceListView.setAdapter(listAdapter);
        // Choice mode must be set before setItemChecked; while the mode is none, the checked state
        // is not recorded.
        singleChoiceListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (listener != null) {
            singleChoiceListView.setOnItemClickListener(listener);
        }
        // A negative index leaves no item checked.
        if (checkedItem >= 0) {
            singleChoiceListView.setItemChecked(checkedItem, true);
        }
    }
    
    /**
     * set the height of the container of the dialog content
     */
    public void setContentHeight(int height) {
        // Resizes the parent of mContents, not mContents itself. The height is in pixels, or one
        // of the LayoutParams constants such as WRAP_CONTENT.
        View layout = (View) mContents.getParent();
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        lp.height = height;
        layout.setLayoutParams(lp);
    }

}
