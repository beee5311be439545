package renrotec;

import android.content.Context;

public class ContactStrategy extends CallBlocker {
    private static ContactStrategy instance;
    private ContactManager2 contactDb;

    private ContactStrategy(Context context) {
        this.contactDb = ContactManager2.getInstance(context);
    }

    public static ContactStrategy getInstance(Context ctx) {
        if (instance == null && ctx == null) {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        if (instance == null) {
            instance = new ContactStrategy(ctx);
        }
        return instance;
    }

    @Override
    public boolean shouldBlock(Context ctx, String phoneNumber) {
        // Known contacts always pass. Any number not found is ended with reason 2.
        if (this.contactDb.hasContact(phoneNumber)) {
            return false;
        } else {
            return blockCall(ctx, phoneNumber, 2, null);
        }
    }

}
