/*
 * Model with no members, added last to ViewModelHolder's registry list.
 */
package app.viewmodel;

import model.Model;

public final class DefaultViewModel implements Model {
}
