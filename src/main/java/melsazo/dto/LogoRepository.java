/*
 * Holds the logo list stored under DATA016. On load, entries that have only a pfad get that file
 * copied through FileCopier.copyWithTimestamp, and the result goes into pfadDatabox. With no file,
 * a single default entry is created in memory only. findDefault and findByName scan the list in
 * order. save sorts the list by name before writing, so the order can change after each save.
 */
package melsazo.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import melsazo.AppContext;
import melsazo.files.FileCopier;
import melsazo.ui2.Logger2;

public class LogoRepository {

    private List logos;
    AppContext localizer;

    public LogoRepository(AppContext localizer) {

        this.localizer=localizer;
        
        Logger2.log("DATA016 loading...");
        try {

            logos=(List)DtoUtils.load("DATA016");
            migratePaths();
        } catch (FileNotFoundException ex) {
            // This default entry is not written here; it reaches disk on the first call to save.
            logos=new ArrayList();
            LogoDto logoDto=new LogoDto();
            logoDto.setIsDefault("J");
            // The default name is looked up by a fixed text number from the context.
            logoDto.setName(localizer.getText(477));
            logoDto.setPfad("");
            logos.add(logoDto);
            
        }
    }
    
    /** moves entries that only have a pfad to pfadDatabox, clears pfad and saves if anything changed */
    private void migratePaths(){
        boolean doSave = false;
        for(Object logoObject:this.logos){
            LogoDto logoDto=(LogoDto)logoObject;
            // isEmpty is called directly on both path getters, so both must return non-null
            // strings.
            if(logoDto.getPfadDatabox().isEmpty()){
                if(!logoDto.getPfad().isEmpty()){
                    doSave=true;
                    String databoxFile = FileCopier.copyWithTimestamp(localizer,logoDto.getPfad());
                    logoDto.setPfad("");
                    logoDto.setPfadDatabox(databoxFile);
                }
            }
        }
        if(doSave){
            save();
        }
    }

    public LogoDto findByName(String originalValue) {

        for (LogoDto t : (List<LogoDto>)logos) {
            if (t.getName() != null) {
                if (t.getName().equals(originalValue)) {
                    return t;
                }
            }

        }
        return null;
    }

    public LogoDto findDefault() {

        for (LogoDto t : (List<LogoDto>)logos) {
            // The first entry whose flag equals J is returned. Entries are checked in the current
            // list order, which is by name after any save.
            if (t.getIsDefault().equals("J")) {
                return t;
            }
        }
        return null;
    }

    public void save(){
        sortLogos();
        DtoUtils.save("DATA016", logos);
    }

    /**
     * add and remove only change memory; call save to persist them.
     */
    public void add(LogoDto logoDto) {
        logos.add(logoDto);
    }

    public void remove(LogoDto logoDto) {
        logos.remove(logoDto);
    }

    public List getLogos() {
        return logos;
    }
    
    private void sortLogos(){
        Collections.sort(this.logos, new LogoComparator(this));
    }
}
