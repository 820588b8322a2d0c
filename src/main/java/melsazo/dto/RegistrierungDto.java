package melsazo.dto;

/**
 * The registration record kept in DATA011. Nothing reads a field of it yet.
 */
public class RegistrierungDto {
}
