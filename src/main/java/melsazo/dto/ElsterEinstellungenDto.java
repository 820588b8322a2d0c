package melsazo.dto;

/**
 * The ELSTER settings kept in DATA031. Nothing reads a field of them yet.
 */
public class ElsterEinstellungenDto {
}
