/*
 * decrypt returns the value of the "advisor.config.url" system property when it is set, and
 * otherwise returns its argument unchanged.
 */
package app.ads;

/**
 * Stand-in for the decoder of the config server's hidden address: it decodes nothing. The address
 * comes from the setting "advisor.config.url" (a Java system property, pointed at the stubs/ config
 * server on this machine). Without it the text is handed back as it is, and the request to it fails
 * quietly.
 */
public class AesHexDecoder {

    public static final String URL_SETTING = "advisor.config.url";

    public static String decrypt(String text) {
        // With the property set, any argument gives the property's value. With it unset,
        // decrypt(s) returns s itself.
        return System.getProperty(URL_SETTING, text);
    }
}
