package heng.trytogetu.khmerdaily;

/**
 * Puts Khmer text, stored in typing order, in the order in which a font without Khmer shaping
 * draws it: a pre-base vowel sign (U+17C1 … U+17C3) goes in front of the cluster that it follows.
 * A cluster is a consonant or independent vowel with the coeng + consonant pairs and register
 * shifters after it.
 */
public class KhmerRender {

    public String renderKhmer(String text) {
        StringBuilder out = new StringBuilder(text.length());
        int cluster = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u1780' && c <= '\u17B3') {
                cluster = out.length();
            } else if (cluster >= 0 && c == '\u17D2' && i + 1 < text.length()
                    && text.charAt(i + 1) >= '\u1780' && text.charAt(i + 1) <= '\u17A2') {
                out.append(c);
                c = text.charAt(++i);
            } else if (cluster >= 0 && c >= '\u17C1' && c <= '\u17C3') {
                out.insert(cluster, c);
                cluster = -1;
                continue;
            } else if (c != '\u17C9' && c != '\u17CA') {
                cluster = -1;
            }
            out.append(c);
        }
        return out.toString();
    }
}
