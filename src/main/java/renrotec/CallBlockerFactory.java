package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.module.common.ConfigManager;

public class CallBlockerFactory {
    private static CallBlockerFactory instance;
    private Context context;

    private CallBlockerFactory(Context ctx) {
        this.context = ctx;
    }

    /**
     * A context is required only until the first instance exists.
     */
    public static CallBlockerFactory getInstance(Context ctx) {
        if (instance == null && ctx == null) {
            throw new IllegalArgumentException("Argument context can't be null!!!");
        }
        if (instance == null) {
            instance = new CallBlockerFactory(ctx);
        }
        return instance;
    }

    /**
     * Maps the configured block mode 0 to 5 to a strategy singleton. Any other mode returns null,
     * so callers need to check.
     */
    public CallBlocker createCallBlocker() {
        CallBlocker blocker = null;
        switch (ConfigManager.createPandoraConfiguration(this.context).getBlockMode()) {
            case 0:
                blocker = CallBlockFilter.getInstance(this.context);
                break;
            case 1:
                blocker = ListBasedStrategy.getInstance(this.context);
                break;
            case 2:
                blocker = ContactStrategy.getInstance(this.context);
                break;
            case 3:
                blocker = RejectAndNotifyStrategy.getInstance(this.context);
                break;
            case 4:
                blocker = AllowStrategy.getInstance(this.context);
                break;
            case 5:
                blocker = UnknownNumberFilter.getInstance(this.context);
                break;
        }
        return blocker;
    }
}
