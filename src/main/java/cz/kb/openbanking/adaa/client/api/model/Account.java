package cz.kb.openbanking.adaa.client.api.model;

/**
 * An account, addressed by its IBAN.
 */
public record Account(String iban) {
}
