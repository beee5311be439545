/*
 * Handles the address form's three buttons, choosing by the clicked view's id. Back pops the
 * fragment back stack and reform clears all four inputs. Commit validates the input, then sends an
 * update request if the fragment loaded an existing address and a save request if not. The answer
 * arrives in AddressUpdateCallback or AddressSubmitCallback, which show the result dialog; invalid
 * input instead raises a notice whose button only dismisses it. All state this listener reads and
 * writes lives on the owning fragment.
 */
package cn.com.veltavia.renrotec.turntable;

import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.turntable.request.AddressSaveRequest;
import cn.com.veltavia.renrotec.turntable.request.AddressUpdateRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class AddressFormClickListener implements View.OnClickListener {
    private AddressFormClickListener(AddressFormFragment owner) {
        this.owner = owner;
    }

    AddressFormClickListener(AddressFormFragment owner, byte unused) {
        this(owner);
    }

    /**
     * The fragment whose views, flags and encoded-value fields this listener reads and writes.
     */
    final AddressFormFragment owner;

    @Override
    public final void onClick(View v) {
        // Views with any other id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.back:
                owner.fragmentManager.popBackStack();
                break;
            case R.id.commit:
                // name and address must be non-blank, phone number exactly 11 digits long
                boolean isAllAddressInputLegal =
                    (owner.nameInput.getText().toString().trim().length() > 0
                        && owner.phoneInput.getText().toString().trim().matches("\\d{11}")
                        && owner.addressInput.getText().toString().trim().length() > 0);
                // The phone check requires exactly 11 digits after trimming, and the value sent is the
                // trimmed input.
                if (isAllAddressInputLegal) {
                    // A loaded address is updated, otherwise a new one is saved. Both send name,
                    // address and comment URL-encoded as UTF-8, and the phone trimmed.
                    if (owner.addressLoaded) {
                        // The encoded values are stored in fragment fields and read back when the
                        // request is built. UTF-8 is a charset every Java platform must support,
                        // so the catch is not expected to run; if it did, the fields would keep
                        // their previous values, which are null on the first commit.
                        try {
                            owner.encodedName = URLEncoder.encode(owner.nameInput.getText().toString(), "utf-8");
                            owner.phoneInput.getText().toString();
                            owner.encodedAddress = URLEncoder.encode(owner.addressInput.getText().toString(), "utf-8");
                            owner.encodedComment = URLEncoder.encode(owner.commentInput.getText().toString(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The phone is sent trimmed but not URL-encoded; after the validation
                        // above it holds exactly eleven digits.
                        new AddressUpdateRequest(owner.encodedName, owner.phoneInput.getText().toString().trim(),
                            owner.encodedAddress, owner.encodedComment)
                            .fetch(new AddressUpdateCallback(owner));
                    } else {
                        try {
                            owner.encodedName = URLEncoder.encode(owner.nameInput.getText().toString(), "utf-8");
                            owner.phoneInput.getText().toString();
                            owner.encodedAddress = URLEncoder.encode(owner.addressInput.getText().toString(), "utf-8");
                            owner.encodedComment = URLEncoder.encode(owner.commentInput.getText().toString(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Sends the same values as the update branch, but AddressSubmitCallback
                        // handles the answer; both callbacks show identical dialogs.
                        new AddressSaveRequest(owner.encodedName, owner.phoneInput.getText().toString().trim(),
                            owner.encodedAddress, owner.encodedComment)
                            .fetch(new AddressSubmitCallback(owner));

                    }
                } else {
                    // Shown when the name or address is blank or the phone is not eleven digits,
                    // for example a ten-digit number. The dialog's button only dismisses it, and
                    // the inputs are kept.
                    owner.showDialog("提  示", "您的手机号码或者地址信息存在问题，请检查并完善信息。", "确  定",
                        new AddressDismissListener(owner));
                }
                break;
            case R.id.reform:
                // Clears the fields on screen only; addressLoaded is not reset, so a later commit
                // still updates the loaded address.
                owner.nameInput.setText(null);
                owner.phoneInput.setText(null);
                owner.addressInput.setText(null);
                owner.commentInput.setText(null);
                break;
        }
    }
}
