// Build step (run from pom.xml through maven-antrun-plugin, with jetifier-processor on the class path):
// rewrites the served AARs that are built on the old support library to androidx, in place.
// Usage: java -cp <jetifier class path> tools/Jetify.java <dir of AARs> <name prefix>...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        File[] aars = dir.listFiles((d, name) -> name.endsWith(".aar"));
        for (File aar : aars == null ? new File[0] : aars) {
            boolean wanted = false;
            for (int i = 1; i < args.length; i++) wanted |= aar.getName().startsWith(args[i]);
            File done = new File(dir, aar.getName() + ".jetified");
            if (!wanted || (done.exists() && done.lastModified() >= aar.lastModified())) continue;
            File out = new File(dir, aar.getName() + ".tmp");
            processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            done.createNewFile();
            System.out.println("jetified " + aar.getName());
        }
    }
}
