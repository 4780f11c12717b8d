/*
 * Drives one install of the sample archive end to end, then exercises the generated SOAP client
 * stubs. It starts a local SOAP server and prepares a temporary archive directory with settings
 * and a compiled Install class. It runs InstallHelper.install and prints the results and audits.
 * It then sends each Deploy and RepoQuery operation to the server at the port it actually bound,
 * and stops the server.
 */
import IxvaTo.DeployIF;
import IxvaTo.InstallHelper;
import IxvaTo.Log;
import IxvaTo.ResourceInfo;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import javax.tools.ToolProvider;
import localhost.axis.Deploy_jws.Deploy;
import localhost.axis.Deploy_jws.DeployServiceLocator;
import localhost.axis.RepoQuery_jws.RepoQuery;
import localhost.axis.RepoQuery_jws.RepoQueryServiceLocator;
import org.apache.axis.transport.http.SimpleAxisServer;
import standin.StandInServer;

/* Plays the deployment server's part with the real classes: installs the sample archive of
   example/archive, prints its status and audits, then calls every Deploy and RepoQuery operation
   on the stand-in SOAP server of stubs/. Run from the project's root. */
public class Example {
    public static void main(String[] args) throws Exception {
        // Port 0 lets the system choose a free port; the URL below reads the bound port back from
        // the server socket, so the stubs reach this server.
        SimpleAxisServer server = StandInServer.start(0);
        String base = "http://localhost:" + server.getServerSocket().getLocalPort() + "/axis/";

        // the sample archive: its settings, and its Install class compiled into WEB-INF/classes
        File appDir = Files.createTempDirectory("sample").toFile();
        File webInf = new File(appDir, "WEB-INF");
        // WEB-INF/classes is created first so that the compiler has its -d directory.
        new File(webInf, "classes").mkdirs();
        Files.copy(new File("example/archive/WEB-INF/archive.properties").toPath(),
            new File(webInf, "archive.properties").toPath());
        // The compile uses this run's class path so that the IxvaTo types Install refers to
        // resolve; a nonzero result means errors were reported.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", webInf + "/classes",
                "-cp", System.getProperty("java.class.path"), "example/archive/Install.java") != 0)
            throw new IllegalStateException("example/archive/Install.java does not compile");

        Log log = Log.getLog(new File(appDir, "pagebox.log").getPath(), true);
        HashMap resources = new HashMap();
        resources.put("mail", new ResourceInfo("smtp://localhost:2525"));
        DeployIF.Status status = new InstallHelper(log, resources, new File("example/create.sh").getAbsolutePath())
            .install("install-1", "1", false, appDir.getPath());
        System.out.println("install status: " + (status == null ? "null (installed)" : status.code + " " + status.msg));
        // Files.readAllBytes throws when WEB-INF/created.txt is absent, so the run stops here
        // unless install left that file; the bytes are decoded with the platform charset, unlike
        // text.
        System.out.println(new String(Files.readAllBytes(new File(webInf, "created.txt").toPath())).trim());
        System.out.println("audit of install-1:\n" + log.getAudit("install-1"));
        // archive.log under appDir is the file APIImpl logs to when archive.properties names no
        // logFile.
        System.out.println("audit of sample:\n" + Log.getLog(new File(appDir, "archive.log").getPath(), true).getAudit("sample"));

        Deploy deploy = new DeployServiceLocator().getDeploy(new URL(base + "Deploy.jws"));
        System.out.println("Deploy.add: " + text(deploy.add("kit1", "shop", "war", "archive bytes".getBytes(),
            "1.0", "queue", "engine", "2.1", true, false, new byte[] {9})));
        System.out.println("Deploy.getArchPath: " + deploy.getArchPath("me"));
        System.out.println("Deploy.getAudit: " + deploy.getAudit("shop", "war", "engine", "2.1"));
        System.out.println("Deploy.rename: " + deploy.rename("shop", "war", "1.1"));
        System.out.println("Deploy.frameSend: " + text(deploy.frameSend("frame".getBytes())));
        System.out.println("Deploy.delete: " + text(deploy.delete("shop", "1.0", "1.0", "admin", false, true)));

        RepoQuery repo = new RepoQueryServiceLocator().getRepoQuery(new URL(base + "RepoQuery.jws"));
        // The token is registered before notify, notifyFix and getSubscribers use it, and
        // unregistered only after them.
        repo.tokenRegister("kit1");
        repo.notify("kit1", "notified ".getBytes());
        repo.notifyFix("kit1", "fixed".getBytes());
        System.out.println("RepoQuery.getSubscribers: " + text(repo.getSubscribers("kit1")));
        System.out.println("RepoQuery.frameSend: " + text(repo.frameSend("frame".getBytes())));
        repo.tokenUnregister("kit1");
        System.out.println("RepoQuery.tokenUnregister: done");
        server.stop();
    }

    /**
     * Decodes a byte[] reply of the stubs as UTF-8 text for printing.
     */
    static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
