/*
 * Keeps the translation direction and the last result in static fields shared by every screen and
 * task. Names and codes form pairs that the swap action exchanges together, so English/en and
 * Sinhala/si stay matched.
 */
package helper;

public class AppData {
    public static String sourceLanguage = "English";
    public static String targetLanguage = "Sinhala";
    public static String sourceLanguageCode = "en";
    public static String targetLanguageCode = "si";
    public static String translatedText = "";

    // the two translation services; each request adds &sl=, &tl= and &q=
    public static String translateUrl = "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t";
    public static String secondaryTranslateUrl = "https://translate.google.com/translate_a/single?client=gtx&dt=t";
}
