/*
 * Persists and restores objects as XML files in the application's data directory, using java.beans
 * XMLEncoder and XMLDecoder, with one object per file named by the caller's key. load signals a
 * missing file with FileNotFoundException, which the holder classes in this package catch to
 * create defaults. save creates the directory first and logs failures instead of throwing. When
 * saving fails, it writes a timestamped copy of the object and an ErrorDescriptionDto beside the
 * intended file. createTempDirectory builds timestamped subfolders under a temp folder in the same
 * directory.
 */
package melsazo.dto;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import melsazo.TmRechnungstoolCloud;
import melsazo.ui2.AppUtils;
import melsazo.ui2.Logger2;

public class DtoUtils {

    /**
     * The path is the data directory, then File.separator, then filename; for example, key DATA014
     * under directory d becomes d/DATA014 on Unix-like systems. Only the first object in the file
     * is read.
     */
    public static Object load(String filename) throws FileNotFoundException {
        XMLDecoder decoder = new XMLDecoder(
                                             new FileInputStream(getDataDirectory() + File.separator + filename));
        Object result = decoder.readObject();
        decoder.close();
        return result;
    }
    
    public static void save(String filename, Object stvainstanz) {
        try {
            // mkdirs creates any missing parent folders and just returns false when they already
            // exist, so it is harmless to run on every save.
            new File(getDataDirectory()).mkdirs();
        } catch (Exception e) {
            Logger2.log("error in DtoUtils.save: " + e.toString());
        }
        // An empty string means no error. Either catch block stores the exception text here, which
        // triggers the fallback files below.
        String error="";
        
        try {
            XMLEncoder encoder = new XMLEncoder(
                                                 new FileOutputStream(getDataDirectory() + File.separator + filename));
            encoder.writeObject(stvainstanz);
            encoder.close();
        } catch (FileNotFoundException fileNotFound) {
            Logger.getLogger(DtoUtils.class.getName()).log(Level.SEVERE, null, fileNotFound);
            Logger2.log("error in DtoUtils.save 2: " + fileNotFound.toString());
            error=fileNotFound.toString();
            
        } catch(Exception generalException){
            
            Logger2.log("error in DtoUtils.save 3: " + generalException.toString());
            error=generalException.toString();
        }
        
         // On failure, two extra files are written: the object under key plus _error_ plus a
         // timestamp, and the error text under key plus _error_desc_ plus a timestamp.
         // currentTimestamp is called separately for each name, so the two suffixes need not
         // match.
         if(!error.isEmpty()){
            try {
                XMLEncoder encoder = new XMLEncoder(
                                                 new FileOutputStream(getDataDirectory() + File.separator + filename+"_error_"+AppUtils.currentTimestamp()));
                encoder.writeObject(stvainstanz);
                encoder.close();
                ErrorDescriptionDto errorDescriptionDto=new ErrorDescriptionDto();
                errorDescriptionDto.setDescription(error);
                
                XMLEncoder encoder2 = new XMLEncoder(
                                                 new FileOutputStream(getDataDirectory() + File.separator + filename+"_error_desc_"+AppUtils.currentTimestamp()));
                encoder2.writeObject(errorDescriptionDto);
                encoder2.close();
                
            } catch (Exception ex) {
                
            }
        }
        
    }

    
    /**
     * Every path in this class starts from this static field, so it must be set before any load,
     * save or temp directory call.
     */
    public static String getDataDirectory() {
        return TmRechnungstoolCloud.dataDir;
    }
    
     /**
      * Creates and returns data directory/temp/<timestamp>_<basePath>. The path is returned even
      * when mkdirs cannot create the folder; an empty string comes back only if building the path
      * throws.
      */
     public static String createTempDirectory(String basePath) {
         String result = "";
        try {
            new File(getDataDirectory()+File.separator+"temp").mkdirs();
        } catch (Exception ex) {
            
        }
        try {
            // For example, basePath export with timestamp T gives a folder named T_export.
            String subDir=AppUtils.currentTimestamp()+"_"+ basePath;
            result=getDataDirectory()+File.separator+"temp"+ File.separator+ subDir;
            new File(result).mkdirs();
        } catch (Exception ex) {
            
        }
         return result;
    }


}
