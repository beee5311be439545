/*
 * Updates a stored delivery address. The constructor keeps the recipient name, contact number,
 * address and note. fetch sends them, plus the user's number, as GET parameters to
 * prize/updateAddress.do through BaseRequest's parameterised fetch.
 */
package cn.com.veltavia.renrotec.turntable.request;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class AddressUpdateRequest extends BaseRequest {
	private String userName;
	private String phoneNum;
	private String address;
	private String note;

	public AddressUpdateRequest(String userName, String phoneNum,
			String address, String note) {
		super();
		this.userName = userName;
		this.phoneNum = phoneNum;
		this.address = address;
		this.note = note;
	}

	@Override
	protected final String getEndpoint() {
		StringBuilder sb = new StringBuilder("updateAddress.do");

		return sb.toString();
	}

    @Override
    public final void fetch(ResultListener listener) {
        Map<String, String> p = new HashMap<String, String>();
        // userid is the inherited user number, while phone_num is the contact number passed to the
        // constructor; the two can differ.
        p.put("userid", phoneNumber);
        p.put("user_name", userName);
        p.put("phone_num", phoneNum);
        p.put("address", address);
        p.put("note", note);
        super.fetch(p, listener);
    }

	@Override
	protected final String getBasePath() {
		return "prize/";
	}

}
