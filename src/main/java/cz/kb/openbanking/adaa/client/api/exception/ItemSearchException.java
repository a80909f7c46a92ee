package cz.kb.openbanking.adaa.client.api.exception;

import cz.kb.openbanking.adaa.client.model.generated.Error;

import java.util.Collection;

/**
 * It is suposed this client exception carries all or some server side exceptions data in encapsulated fashion.
 */
public class ItemSearchException extends AbstractAdaaClientException {

    /**
     * Carries no server errors; getErrors() returns an empty list.
     */
    public ItemSearchException(String message) {
        super(message);
    }

    /**
     * Later changes to the passed collection do not affect this exception.
     */
    public ItemSearchException(String message, Collection<Error> errors) {
        super(message, errors);
    }
}
