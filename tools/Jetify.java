// Rewrites the support-library references of the few served AARs that were built before AndroidX
// (ARouter, SmartRefreshLayout) to their AndroidX names, as Gradle's Jetifier would. Run by pom.xml.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Each argument is a jar path. Its output goes beside it as name-jetified.jar; a path not ending
 * in .jar maps to itself and so is never rewritten.
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> mappings = new HashSet<>();
        for (String jar : args) {
            File in = new File(jar);
            File out = new File(jar.replaceAll("\\.jar$", "-jetified.jar"));
            // A missing output reads as 0, so it is always built; an output at least as new as its
            // input is skipped.
            if (out.lastModified() < in.lastModified()) {
                mappings.add(new FileMapping(in, out));
            }
        }
        // With nothing stale, return before the Jetifier config is loaded.
        if (mappings.isEmpty()) {
            return;
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        processor.transform2(mappings, true, false);
    }
}
