/*
 * Runs as an archive's install step through the PageBoxAPI it receives: it creates a visit table,
 * stores and reads back one row, logs a resource, the clones and CPU usage, then enrols a printer
 * entry and asks for a candidate; uninstall does nothing.
 */
import IxvaTo.*;
import java.sql.*;
import java.util.Arrays;
import java.util.Map;

/* The sample archive's Install class. Example compiles it into the archive's WEB-INF/classes,
   where InstallHelper's InstallClassLoader finds it. */
public class Install implements InstallIF {
    public String install(String rootDir, PageBoxAPI api, Map resources, boolean update) throws Exception {
        LogIF log = api.getLog();
        log.info("install in " + rootDir + " with resources " + resources.keySet());
        Connection c = api.getConnection();
        // The create fails when visit already exists, so installing twice on the same database
        // throws out of install.
        c.createStatement().execute("create table visit(page varchar(40), hits int)");
        PreparedStatement insert = c.prepareStatement("insert into visit values(?, ?)");
        insert.setString(1, "home");
        insert.setInt(2, 3);
        insert.executeUpdate();
        PreparedStatement select = c.prepareStatement("select hits from visit where page = ?");
        select.setString(1, "home");
        ResultSet rs = select.executeQuery();
        rs.next();
        log.info("page home has " + rs.getInt(1) + " hits");
        api.relConnections();
        log.info("resource mail is " + api.getResource("mail").reference
            + ", clones " + Arrays.asList(api.getClones()));
        ResourceUsage ru = api.getResourceUsage();
        log.info("CPU " + (ru == null ? "not measured here" : ru.perUse + "% used, " + ru.msg));
        // descr and must are sizes: descr meets must when at least as large, at that distance
        api.addEntry("printer", Integer.valueOf(10), (descr, must) ->
            (Integer) descr >= (Integer) must ? (Integer) descr - (Integer) must : -1, "sample/printer");
        // ActiveNaming.getCandidate skips entries of archives not logged on, so the logon comes
        // before the query.
        api.ActiveNamingLogon();
        // Size 10 against must 5 gives 10 - 5 = 5, not negative, so sample/printer qualifies; a
        // must of 12 would give -1 and no match.
        log.info("candidate for printer of size 5: " + api.getCandidate("printer", Integer.valueOf(5), null));
        return null;
    }

    public String uninstall(String rootDir, PageBoxAPI api, Map resources, boolean update) {
        return null;
    }
}
