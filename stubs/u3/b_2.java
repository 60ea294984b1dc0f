// Stand-in for the Google Mobile Ads SDK's listener for the end of initialisation (known here by its obfuscated name).
package u3;

/**
 * Told when the ads SDK has finished initialising.
 */
public interface b_2 {

    void a();
}
