// Stand-in for Snort_Manager, the Snort front end that LANCER LE SNORT starts; the real program cannot be had here.
// When started, it appends one line naming itself to lancements.log in its working directory, then exits.
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class SnortManager {
    public static void main(String[] args) throws Exception {
        Files.writeString(Path.of("lancements.log"), "Snort_Manager\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
