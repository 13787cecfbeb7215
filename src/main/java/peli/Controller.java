/*
 * Program entry. It reads config.txt and applies each key=value line found between the
 * Asetukset_alkaa and Asetukset_loppuu markers to the static width, height and zoom. It then
 * creates and starts a View with those values.
 */
package peli;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Scanner;

public class Controller {
	protected static int xkoko;
	protected static int ykoko;
	protected static int zoomlevel;
	
	public static void main(String[] args) throws InterruptedException {
		try {
			Scanner scanner = new Scanner(new FileReader("config.txt"));
			String line;
			while(scanner.hasNextLine()) {
				line = scanner.nextLine();
				if( line.equals("Asetukset_alkaa")) {
					line = scanner.nextLine();
					// If the file ends before the end marker, nextLine throws
					// NoSuchElementException.
					while(line.equals("Asetukset_loppuu") != true) {
						processAsetukset(line);
						line = scanner.nextLine();
					}
				}
			}
			scanner.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		View Naytto = new View(xkoko,ykoko, zoomlevel);
		Naytto.start();
	}
	
	protected static void processAsetukset(String s) {
		Scanner scanner = new Scanner (s);
		String setting;
		String settingValue;
		// Lines without '=' are printed and skipped, and unknown keys are ignored. "xkoko = 640"
		// splits into "xkoko" and "640" after trimming; a non-integer value makes parseInt throw.
		if( s.matches(".*=.*") != true  ) {
			System.out.println("Rivi väärässä muodossa:");
			System.out.println(s);
			return;
		}
		scanner.useDelimiter("=");
		setting = scanner.next().trim();
		settingValue = scanner.next().trim();
		
		if(setting.equals("xkoko"))
		{
			xkoko = Integer.parseInt(settingValue);
		}
		if(setting.equals("ykoko"))
		{
			ykoko = Integer.parseInt(settingValue);
		}
		if(setting.equals("zoomlevel"))
		{
			zoomlevel = Integer.parseInt(settingValue);
		}
	}
	
	protected static void processAssets(String s) {
	
		
	}

}
