/*
 * Pairs an on/off flag with a numeric type. Every constructor branch stores enabled unchanged, and
 * type only picks the label toString prints: 0 and 1 get named flags, and other values fall back
 * to Object's text.
 */
package app.config;

/**
 * Toggle configuration to enable/disable features
 */

public class FeatureToggle {
    public boolean enabled;
    public final int type;
        public FeatureToggle(boolean enabled, int type) {
            this.type = type;
            switch(type){
                case 0: this.enabled = enabled;
                case 1: this.enabled = enabled;
                default: this.enabled = enabled;
        }
    }

    @Override
    public String toString()  {
        switch(type){
            case 0: return "(isTokenRegistrationEnabled=" + enabled + ')';
            case 1: return "(isBackgroundSyncEnabled=" + enabled + ')';
            default:return super.toString();
        }
    }
}
