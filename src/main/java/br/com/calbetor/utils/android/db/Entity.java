package br.com.calbetor.utils.android.db;

/**
 * Base class of everything DataContext stores; the table is the subclass's simple name.
 * DataContext reads and writes the field named id by reflection, so it must keep that name and
 * the boxed Long type (its string converter handles Long, not long), and no subclass may declare
 * another id. Subclasses need a public no-argument constructor for findAll.
 */
public class Entity {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }
}
