/*
 * Fragment showing a form with name, phone, address and comment fields. onViewCreated looks up the
 * views and attaches one shared AddressFormClickListener to the back, commit and reform buttons.
 * Each onResume sets the title and sends two requests. One callback fills the fields and sets
 * addressLoaded; the other sets editAddress and shows or hides the commit and reform buttons. The
 * package-private fields are the state that the listeners and callbacks read and write directly,
 * and showDialog builds the modal notice used for validation and submission results.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.turntable.request.AddressRequest;
import cn.com.veltavia.renrotec.turntable.request.DurationRequest;

public final class AddressFormFragment extends Fragment {
    public AddressFormFragment() {}

    FragmentManager fragmentManager;
    private ImageButton backButton;
    private TextView headText;
    private Button commitButton, reformButton;
    EditText nameInput, phoneInput, addressInput, commentInput;
    Dialog dialog;
    Context context;
    /**
     * editAddress starts false, so both buttons stay invisible until the duration response enables
     * them; addressLoaded decides between update and save on commit.
     */
    boolean editAddress = false, addressLoaded = false;
    /**
     * URL-encoded copies of the inputs, which the click listener fills just before it builds a
     * request.
     */
    String encodedName, encodedAddress, encodedComment;

    /**
     * INVISIBLE rather than GONE keeps the buttons' layout space, so the form does not shift when
     * they appear.
     */
    final void updateButtonVisibility() {
        if (editAddress) {
            commitButton.setVisibility(View.VISIBLE);
            reformButton.setVisibility(View.VISIBLE);
        } else {
            commitButton.setVisibility(View.INVISIBLE);
            reformButton.setVisibility(View.INVISIBLE);
        }
    }

    final void showDialog(String headText, String messageText,
                          String submitText, View.OnClickListener onClickListener) {
        // A null message shows nothing and leaves dialog pointing at any earlier dialog.
        if (messageText != null) {
            // Each call replaces the dialog field, so the dismiss listeners always act on the most
            // recently shown dialog.
            dialog = new Dialog(context, R.style.dialog);
            dialog.setContentView(R.layout.dialog_show_luckjoy);
            dialog.show();
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setContentView(R.layout.dialog_show_luckjoy);
            // Neither the back key nor a touch outside closes it, so the button's listener is the
            // only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView head = (TextView)
                dialog.getWindow().findViewById(R.id.head);
            head.setText(headText);
            TextView message = (TextView)
                dialog.getWindow().findViewById(R.id.message);
            message.setText(messageText);
            Button submit = (Button)
                dialog.getWindow().findViewById(R.id.check);
            submit.setText(submitText);
            submit.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for the dialogs built in showDialog.
        context = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_turntable_address, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so headText and the buttons are already bound here.
        headText.setText("填写地址");
        updateButtonVisibility();
        // Both requests are sent again on every resume, so coming back to this fragment reloads
        // the address and the edit permission.
        new AddressRequest()
            .fetch(new AddressFetchCallback(this));
        new DurationRequest()
            .fetch(new DurationCallback(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getFragmentManager();
        backButton = (ImageButton) view.findViewById(R.id.back);
        headText = (TextView) view.findViewById(R.id.head_text);
        nameInput = (EditText) view.findViewById(R.id.name);
        phoneInput = (EditText) view.findViewById(R.id.phone);
        addressInput = (EditText) view.findViewById(R.id.address);
        commentInput = (EditText) view.findViewById(R.id.comment);
        commitButton = (Button) view.findViewById(R.id.commit);
        reformButton = (Button) view.findViewById(R.id.reform);
        final View.OnClickListener onClickListener =
            new AddressFormClickListener(this, (byte) 0);
        backButton.setOnClickListener(onClickListener);
        commitButton.setOnClickListener(onClickListener);
        reformButton.setOnClickListener(onClickListener);
    }
}
