// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.view.emoji;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The kit's emoji: a tag such as "[微笑]" travels in the text and is drawn as its emoji. */
public class EmojiManager {
    private static final Map<String, String> EMOJI = new LinkedHashMap<>();
    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]{1,4}\\]");

    static {
        EMOJI.put("[微笑]", "\uD83D\uDE42");
        EMOJI.put("[大笑]", "\uD83D\uDE04");
        EMOJI.put("[害羞]", "\u263A\uFE0F");
        EMOJI.put("[爱心]", "\u2764\uFE0F");
        EMOJI.put("[亲亲]", "\uD83D\uDE18");
        EMOJI.put("[流泪]", "\uD83D\uDE22");
        EMOJI.put("[生气]", "\uD83D\uDE20");
        EMOJI.put("[惊讶]", "\uD83D\uDE2E");
        EMOJI.put("[玫瑰]", "\uD83C\uDF39");
        EMOJI.put("[点赞]", "\uD83D\uDC4D");
    }

    public static Map<String, String> all() {
        return EMOJI;
    }

    /** The text with every known tag replaced by its emoji; unknown tags stay as they are. */
    public static String replaceTags(String text) {
        if (text == null) return "";
        Matcher m = TAG.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String emoji = EMOJI.get(m.group());
            m.appendReplacement(out, Matcher.quoteReplacement(emoji != null ? emoji : m.group()));
        }
        m.appendTail(out);
        return out.toString();
    }
}
