/*
 * An error entry made of a code and a readable message.
 */
package cz.kb.openbanking.adaa.client.model.generated;

public record Error(String code, String message) {
}
