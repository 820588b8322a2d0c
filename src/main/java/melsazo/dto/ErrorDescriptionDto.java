/*
 * Carries an error message text so that DtoUtils.save can write it out as XML.
 */
package melsazo.dto;

public class ErrorDescriptionDto {

    private String description;
    
    public void setDescription(String value){
        description=value;
    }
    
    
}
