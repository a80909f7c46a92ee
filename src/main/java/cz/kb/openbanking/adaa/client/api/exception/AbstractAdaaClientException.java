package cz.kb.openbanking.adaa.client.api.exception;

import cz.kb.openbanking.adaa.client.model.generated.Error;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * It is suposed this client exception carries all or some server side exceptions data in encapsulated fashion.
 */
public abstract class AbstractAdaaClientException extends RuntimeException {

    private final List<Error> errors = new LinkedList<>();

    protected AbstractAdaaClientException(String message) {
        super(message);
    }

    /**
     * The given errors are copied into this exception's own list; a null collection throws
     * NullPointerException from addAll.
     */
    protected AbstractAdaaClientException(String message, Collection<Error> errors) {
        this(message);
        this.errors.addAll(errors);
    }

    /**
     * Read-only view, so callers cannot alter the held errors.
     */
    public List<Error> getErrors() {
        return Collections.unmodifiableList(errors);
    }
}
