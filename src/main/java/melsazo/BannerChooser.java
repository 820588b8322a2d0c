/*
 * Picks a banner image path for display. Animated GIFs are used once the installation is more than
 * 105 counted days old and static PNGs before that; German files are used when the language is
 * "de" and English ones otherwise. randomBannerPath picks one file at random from the matching
 * list and prefixes it with "/banner/". isTrialOverdue works out the age from the "install.start"
 * setting that AppContext's constructor writes.
 */
package melsazo;

import java.util.Calendar;
import java.util.Date;

import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.DateUtils;

public class BannerChooser {

	public static String randomBannerPath(AppContext controller) {
		String [] filenames;
			
		// The lists differ in length: the German lists hold 17 names and the English ones 19, and
		// the index computed below adapts to whichever list is chosen.
		if(isTrialOverdue(controller, 105)) {
			// animated
			if(controller.getLanguage().equals("de")) {
				filenames = new String[] {
						"banner_de_10001_980_120_animiert.gif",
						"banner_de_10002_980_120_animiert.gif",
						"banner_de_10003_980_120_animiert.gif",
						"banner_de_prog02_980_120_animiert.gif",
						"banner_de_prog03_980_120_animiert.gif",
						"banner_de_prog05_980_120_animiert.gif",
						"banner_de_prog06_980_120_animiert.gif",
						"banner_de_prog07_980_120_animiert.gif",
						"banner_de_prog101_980_120_animiert.gif",
						"banner_de_prog102_980_120_animiert.gif",
						"banner_de_prog104_980_120_animiert.gif",
						"banner_de_prog105_980_120_animiert.gif",
						"banner_de_prog108_980_120_animiert.gif",
						"banner_de_prog13_980_120_animiert.gif",
						"banner_de_prog15_980_120_animiert.gif",
						"banner_de_prog24_980_120_animiert.gif",
						"banner_de_prog99_980_120_animiert.gif"};
			}
			else {
				filenames = new String[] {
						"banner_en_10001_980_120_animiert.gif",
						"banner_en_10002_980_120_animiert.gif",
						"banner_en_10003_980_120_animiert.gif",
						"banner_en_prog02_980_120_animiert.gif",
						"banner_en_prog03_980_120_animiert.gif",
						"banner_en_prog05_980_120_animiert.gif",
						"banner_en_prog06_980_120_animiert.gif",
						"banner_en_prog07_980_120_animiert.gif",
						"banner_en_prog101_980_120_animiert.gif",
						"banner_en_prog102_980_120_animiert.gif",
						"banner_en_prog104_980_120_animiert.gif",
						"banner_en_prog105_980_120_animiert.gif",
						"banner_en_prog108_980_120_animiert.gif",
						"banner_en_prog115_980_120_animiert.gif",
						"banner_en_prog118_980_120_animiert.gif",
						"banner_en_prog13_980_120_animiert.gif",
						"banner_en_prog15_980_120_animiert.gif",
						"banner_en_prog24_980_120_animiert.gif",
						"banner_en_prog99_980_120_animiert.gif"};
			}
		}
		else {
			// static
			if(controller.getLanguage().equals("de")) {
				filenames = new String[] {
						"banner_de_10001_980_120_statik.png",
						"banner_de_10002_980_120_statik.png",
						"banner_de_10003_980_120_statik.png",
						"banner_de_prog02_980_120_statik.png",
						"banner_de_prog03_980_120_statik.png",
						"banner_de_prog05_980_120_statik.png",
						"banner_de_prog06_980_120_statik.png",
						"banner_de_prog07_980_120_statik.png",
						"banner_de_prog101_980_120_statik.png",
						"banner_de_prog102_980_120_statik.png",
						"banner_de_prog104_980_120_statik.png",
						"banner_de_prog105_980_120_statik.png",
						"banner_de_prog108_980_120_statik.png",
						"banner_de_prog13_980_120_statik.png",
						"banner_de_prog15_980_120_statik.png",
						"banner_de_prog24_980_120_statik.png",
						"banner_de_prog99_980_120_statik.png"};
			}
			else {
				filenames = new String[] {
						"banner_en_10001_980_120_statik.png",
						"banner_en_10002_980_120_statik.png",
						"banner_en_10003_980_120_statik.png",
						"banner_en_prog02_980_120_statik.png",
						"banner_en_prog03_980_120_statik.png",
						"banner_en_prog05_980_120_statik.png",
						"banner_en_prog06_980_120_statik.png",
						"banner_en_prog07_980_120_statik.png",
						"banner_en_prog101_980_120_statik.png",
						"banner_en_prog102_980_120_statik.png",
						"banner_en_prog104_980_120_statik.png",
						"banner_en_prog105_980_120_statik.png",
						"banner_en_prog108_980_120_statik.png",
						"banner_en_prog115_980_120_statik.png",
						"banner_en_prog118_980_120_statik.png",
						"banner_en_prog13_980_120_statik.png",
						"banner_en_prog15_980_120_statik.png",
						"banner_en_prog24_980_120_statik.png",
						"banner_en_prog99_980_120_statik.png"};
			}
		}
		
		// Math.random returns a value in [0,1), so the index always lies between 0 and length-1.
		// Example with 17 names: rand 0.5 gives 8.5, truncated to index 8; rand 0.999 gives 16.98,
		// index 16.
		double rand=Math.random();
		double max =rand*filenames.length;
		int index=(int) max;
		
		String filename=filenames[index];
		
		return "/banner/"+filename;
	}
	
	/**
	 * Parses the start with the pattern "yyyy.MM.dd HH:mm:ss", so the stored value must use that
	 * format. A start at or after the current time counts as not overdue.
	 */
	public static boolean isTrialOverdue(AppContext controller, int limitInDays) {
		String start=controller.getSetting("install.start");
		Date startDate=DateUtils.parseDate(start, "yyyy.MM.dd HH:mm:ss");
		Date now=new Date();
		
		if(startDate.before(now)) {
			// count the days since the installation
			int days=0;
			Date counter=startDate;
			// Counts started days by stepping one calendar day at a time until the counter passes
			// now. Example: a start 3 days and 2 hours ago steps 4 times, so days is 4; with a
			// limit of 105 the result is true only from 106 counted days.
			while(counter.before(now)) {
				days++;
				counter=DateUtil.addCalendarField(counter, Calendar.DAY_OF_MONTH, 1);
			}
			
			if(days>limitInDays)
				return true;
			else
				return false;
		}
		else {
			// in the future --> ok
			return false;
		}
	}
}
