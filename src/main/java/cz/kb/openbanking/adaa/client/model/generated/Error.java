package cz.kb.openbanking.adaa.client.model.generated;

/**
 * One error as the server reports it.
 */
public record Error(String code, String message) {
}
