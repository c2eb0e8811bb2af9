// Stand-in for jrdesktop, the remote-control tool that INSTALLATION LOGICIELLE starts; the real program cannot be had here.
// When started, it appends one line naming itself to lancements.log in its working directory, then exits.
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class JrDesktop {
    public static void main(String[] args) throws Exception {
        Files.writeString(Path.of("lancements.log"), "jrdesktop\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
