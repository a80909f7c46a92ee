/*
 * An account, identified by the IBAN that is placed in every request path.
 */
package cz.kb.openbanking.adaa.client.api.model;

public record Account(String iban) {
}
