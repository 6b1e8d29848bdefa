package org.zkoss.chart.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.stream.Stream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.logging.LogEntry;
import org.openqa.selenium.logging.LogType;
import org.openqa.selenium.logging.LoggingPreferences;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.zkoss.zk.au.http.DHtmlUpdateServlet;
import org.zkoss.zk.ui.http.DHtmlLayoutServlet;
import org.zkoss.zk.ui.http.HttpSessionListener;

/**
 * Base of the browser tests: ZK on an embedded Jetty serving the module's src/test/webapp,
 * and a headless chromium driven through chromedriver, both started once per JVM.
 * A test opens a page, acts on it through {@link #driver} or {@link #eval} and waits with {@link #waitFor}.
 * It fails when its page logged a client error: a browser log entry of level SEVERE,
 * ZK's error box or an error alert sent by the server.
 */
public abstract class BrowserTest {
	/** ZK is loaded and has nothing left to do. */
	private static final String IDLE = "return !window.zk || !!window.zAu && !zk.processing && !zk.loading"
			+ " && !zAu.processing() && jq.active == 0 && Object.values(zk.Desktop.all).every(function (d) {"
			+ "return d._aureqs.every(function (r) {return r.opts && r.opts.defer;});})";
	/** Every client error: ZK's error box and the server's error alerts (recorded by {@link #open}). */
	private static final String ERRORS = "return !window.jq ? [] : jq('.z-error .messages').toArray()"
			+ ".map(function (n) {return n.textContent;}).concat(window.zkAlerts || []);";

	protected static WebDriver driver;
	private static int port;

	@BeforeAll
	static void start() throws Exception {
		if (driver != null)
			return;
		Server server = new Server(0);
		ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
		ctx.setResourceBase("src/test/webapp");
		ctx.addEventListener(new HttpSessionListener());
		ServletHolder layout = ctx.addServlet(DHtmlLayoutServlet.class, "*.zul");
		layout.setInitParameter("update-uri", "/zkau");
		layout.setInitOrder(1);
		ctx.addServlet(DHtmlUpdateServlet.class, "/zkau/*");
		server.setHandler(ctx);
		server.start();
		port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();

		Path profile = Files.createTempDirectory("chromium");
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
				"--disable-background-networking", "--disable-component-update", "--disable-sync",
				"--no-first-run", "--window-size=1280,1024", "--user-data-dir=" + profile);
		LoggingPreferences logs = new LoggingPreferences();
		logs.enable(LogType.BROWSER, Level.ALL);
		options.setCapability(ChromeOptions.LOGGING_PREFS, logs);
		driver = new ChromeDriver(new ChromeDriverService.Builder()
				.usingDriverExecutable(new File("/usr/bin/chromedriver")).build(), options);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			driver.quit();
			try {
				server.stop();
			} catch (Exception e) {
				// the JVM ends anyway
			}
			try (Stream<Path> files = Files.walk(profile)) {
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			} catch (IOException e) {
				// left in the temporary folder
			}
		}));
	}

	/** Loads src/test/webapp/PAGE and waits until ZK has rendered it. */
	protected void open(String page) {
		driver.get("http://localhost:" + port + "/" + page);
		waitFor("return document.readyState == 'complete'");
		assertTrue((Boolean) eval("return !!window.zk"), () -> page + " is no ZK page: "
				+ eval("return document.body.innerText"));
		eval("window.zkAlerts = []; var a = zAu.cmd0.alert;"
				+ " zAu.cmd0.alert = function (m) {zkAlerts.push(m); return a.apply(this, arguments);};");
	}

	/** Runs SCRIPT (a function body; ARGS are its arguments[]) in the page and returns its result. */
	protected Object eval(String script, Object... args) {
		return ((JavascriptExecutor) driver).executeScript(script, args);
	}

	/** Waits until SCRIPT returns a value other than null or false and ZK is idle; returns the value. */
	protected Object waitFor(String script, Object... args) {
		WebDriverWait wait = new WebDriverWait(driver, Duration.ofSeconds(10));
		wait.withMessage(script).pollingEvery(Duration.ofMillis(50));
		return wait.until(d -> {
			Object v = eval(script, args);
			return Boolean.FALSE.equals(v) || !Boolean.TRUE.equals(eval(IDLE)) ? null : v;
		});
	}

	@AfterEach
	void noClientError() {
		List<String> errors = new ArrayList<>();
		for (LogEntry e : driver.manage().logs().get(LogType.BROWSER))
			if (e.getLevel().intValue() >= Level.SEVERE.intValue() && !e.getMessage().contains("favicon.ico"))
				errors.add(e.getMessage());
		for (Object e : (List<?>) eval(ERRORS))
			errors.add(String.valueOf(e));
		assertEquals(List.of(), errors, "client errors");
	}
}
