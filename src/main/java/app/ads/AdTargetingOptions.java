package app.ads;

import java.util.Date;
import java.util.Set;

/**
 * Targeting data supplied with a request; several getters are deprecated.
 */
@Deprecated
public interface AdTargetingOptions {

    @Deprecated
    boolean isLegacyEnabled();

    /**
     * Returns the birthday.
     */
    @Deprecated
    Date getBirthday();

    boolean isConsentGiven();

    /**
     * Returns the keywords.
     */
    Set<String> getKeywords();

    /**
     * Returns the gender.
     */
    int getGender();

    @Deprecated
    int getLegacyValue();

}
