package com.fenmelio.starter.common.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

/**
 * The Starter web application.
 *
 */
@SpringBootApplication
@ComponentScan({"com.fenmelio"})
public class StarterWebApplication {

    /**
     * Main method, used to run the application.
     *
     * @param args the command line arguments
     */
    public static void main(final String[] args) {
        // Runs with this class as the primary source; the explicit scan widens component discovery
        // to all of com.fenmelio, beyond this package.
        SpringApplication.run(StarterWebApplication.class, args);
    }
}
