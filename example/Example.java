import milato.y2.Y2Env;
import milato.y2.Y2Screen;
import milato.y2.play.ProgramPlayFile;
import milato.y2.play.TextArea;

/**
 * Logs in to a controller, plays a one-program playlist with a text area, and logs out.
 * Usage: java -cp ... example/Example.java http://127.0.0.1:8080
 */
public class Example {
	public static void main(String[] args) throws Exception {
		Y2Env.initial("example/log4j.properties");

		Y2Screen screen = new Y2Screen(args.length > 0 ? args[0] : "http://127.0.0.1:8080");
		if (!screen.login("guest", "guest")) {
			throw new IllegalStateException("login failed");
		}
		System.out.println("screen: " + screen.getProperties());

		TextArea area = new TextArea(0, 0, screen.getWidth(), screen.getHeight());
		area.addTextSection("Hello, LED screen").stayTime(10);
		ProgramPlayFile program = new ProgramPlayFile(1);
		program.addArea(area);

		String playlist = screen.writePlaylist(program);
		System.out.println("playlist " + playlist + " playing: " + screen.play(playlist));
		screen.logout();
	}
}
