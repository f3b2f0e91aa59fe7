package model;

/**
 * A view model that ViewModelHolder registers and hands out by class.
 */
public interface Model {
}
