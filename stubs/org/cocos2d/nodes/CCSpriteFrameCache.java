/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: registry of sprite frames
 * read from .plist sprite-sheet lists in assets/. Draws nothing. */
package org.cocos2d.nodes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.types.CGRect;

public class CCSpriteFrameCache {
    private static CCSpriteFrameCache shared;

    private static final Pattern FRAME_ENTRY = Pattern.compile(
            "<key>\\s*([^<]+?)\\s*</key>\\s*<dict>(.*?)</dict>", Pattern.DOTALL);
    private static final String NUM = "\\s*(-?[0-9.]+)\\s*";
    private static final Pattern FRAME_RECT = Pattern.compile(
            "<key>frame</key>\\s*<string>\\s*\\{\\{" + NUM + "," + NUM + "\\}\\s*,\\s*\\{" + NUM + "," + NUM + "\\}\\}\\s*</string>");
    private static final Pattern TEXTURE = Pattern.compile(
            "<key>textureFileName</key>\\s*<string>\\s*([^<]+?)\\s*</string>");

    private final Map<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();
    private final Set<String> loadedFiles = new HashSet<String>();

    public static synchronized CCSpriteFrameCache sharedSpriteFrameCache() {
        if (shared == null) {
            shared = new CCSpriteFrameCache();
        }
        return shared;
    }

    /**
     * Reads assets/plist once and registers its frames by name; a frame's size is the {w,h} of its
     * "frame" entry. Throws if the list or its texture image is missing or the list has no frames.
     */
    public synchronized void addSpriteFrames(String plist) {
        if (loadedFiles.contains(plist)) {
            return;
        }
        String text = Assets.readText(plist);
        int framesKey = text.indexOf("<key>frames</key>");
        if (framesKey < 0) {
            throw new IllegalStateException("no <key>frames</key> in assets/" + plist);
        }
        int metadataKey = text.indexOf("<key>metadata</key>", framesKey);
        String body = text.substring(text.indexOf("<dict>", framesKey) + "<dict>".length(),
                metadataKey > 0 ? metadataKey : text.length());

        String dir = plist.lastIndexOf('/') >= 0 ? plist.substring(0, plist.lastIndexOf('/') + 1) : "";
        if (metadataKey > 0) {
            Matcher t = TEXTURE.matcher(text.substring(metadataKey));
            if (t.find()) {
                // Only checks that the sheet's image exists; the engine loads it as a texture.
                Assets.imageSize(dir + t.group(1)); // the sheet's image must exist
            }
        }

        int count = 0;
        Matcher m = FRAME_ENTRY.matcher(body);
        while (m.find()) {
            // Only the frame rectangle is read; the engine also reads offset, rotation and
            // source-size keys, which are ignored here.
            Matcher r = FRAME_RECT.matcher(m.group(2));
            if (!r.find()) {
                throw new IllegalStateException("frame " + m.group(1) + " in assets/" + plist + " has no {{x,y},{w,h}} frame");
            }
            CGRect rect = CGRect.make(Float.parseFloat(r.group(1)), Float.parseFloat(r.group(2)),
                    Float.parseFloat(r.group(3)), Float.parseFloat(r.group(4)));
            frames.put(m.group(1), new CCSpriteFrame(m.group(1), rect));
            count++;
        }
        if (count == 0) {
            throw new IllegalStateException("no frames in assets/" + plist);
        }
        loadedFiles.add(plist);
    }

    /** The registered frame, or null for an unknown name. */
    public synchronized CCSpriteFrame getSpriteFrame(String name) {
        return frames.get(name);
    }
}
