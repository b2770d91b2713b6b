/*
 * Rewrites each AAR path given on the command line with the Jetifier processor, using the
 * library's default config. The output goes to a sibling file with a .jetified suffix and is then
 * moved over the input, so each path passed in ends up holding the converted archive.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/** Build step: rewrites old support-library AARs (args: the AAR files) to androidx, in place. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        for (String path : args) {
            File aar = new File(path);
            File out = new File(aar.getPath() + ".jetified");
            processor.transform(Collections.singleton(new FileMapping(aar, out)), false);
            // REPLACE_EXISTING is needed because the target is the input file itself, which still
            // exists at this point.
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
