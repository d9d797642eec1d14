/*
 * Launches the price web service by loading an XML Spring application context and then starting
 * Spring Boot with the same command-line arguments.
 */
package c.s.preiseweb;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

@SpringBootApplication
public class PreiseWebApplication {
	public static void main(String[] args) {
		
		ApplicationContext ctx = null;
		
		// With no arguments, webPlayground.xml is read from the classpath; otherwise args[0] is
		// treated as a file-system path to the XML.
		if (args.length == 0)
			ctx = new ClassPathXmlApplicationContext("webPlayground.xml");
		 else
			ctx = new FileSystemXmlApplicationContext(args[0]);
		
		SpringApplication.run(PreiseWebApplication.class, args);
	}
	
	
}
