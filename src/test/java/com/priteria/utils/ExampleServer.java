/*
 * Runs a demo HTTP endpoint: main starts embedded Jetty bound to localhost and sends every path to
 * this servlet. Its doGet wraps the request in ServletRequestUtil, reads name, qty, urgent, note
 * and day through it, and writes them back as plain text lines.
 */
package com.priteria.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.sql.Date;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Example caller: a servlet in embedded Jetty on localhost that reads its parameters through
 * ServletRequestUtil and answers with what it read. The port is -Dport, 8080 by default.
 */
public class ExampleServer extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        ServletRequestUtil r = new ServletRequestUtil(req);
        // A missing or unmatched day comes back as null, as the tests expect, so the output falls
        // back to "no date".
        Date day = r.getSQLDate("day", SQLDateUtil.DEFAULT_DATE_FORMAT);
        resp.setContentType("text/plain");
        resp.getWriter().println("name=" + r.getString("name") + "\nqty=" + r.getInt("qty")
            + "\nurgent=" + r.getBoolean("urgent") + "\nnote sent=" + r.exists("note")
            + "\nday=" + (day==null?"no date":SQLDateUtil.format(day, "dd/MM/yyyy")));
    }

    public static void main(String[] args) throws Exception {
        // Integer.getInteger reads the port system property and uses 8080 when it is absent or not
        // a number.
        Server server = new Server(new InetSocketAddress("localhost", Integer.getInteger("port", 8080)));
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(ExampleServer.class, "/");
        server.setHandler(context);
        server.start();
        // join blocks main until the server stops.
        server.join();
    }
}
