package graphs;

/**
 * Class is used to represent vertices in the Graph class
 *
 */
public final class Vertex implements Comparable {

  /**
   * Constructor
   *
   * @param id ID of vertex to create
   */
  public Vertex(int id) {
    this.id = id;
  }

  /**
   * Creates a new vertex with the given ID
   *
   * @param id ID of vertex to create
   * @return new vertex
   */
  public Vertex valueOf(int id) {
    return new Vertex(id);
  }

  /**
   * Method returns true when compared objects is of same ID
   *
   * @param o compared object
   * @return true when vertex ID's are equal
   */
  public boolean equals(Object o) {
    // Equality is by ID only; null or a non-Vertex gives false.
    if (o instanceof Vertex) {
      return ( (Vertex) o).id == id;
    }
    else {
      return false;
    }
  }

  /**
   * Hash code consistent with equals
   *
   * @return ID of the vertex
   */
  public int hashCode() {
    return id;
  }

  /**
   * Returns the ID of the vertex
   *
   * @return ID
   */
  public int getId() {
    return id;
  }

  /**
   * Wrapper method
   *
   * @param o compared object
   * @return difference of the IDs
   */
  public int compareTo(Object o) {
    // A non-Vertex argument throws ClassCastException.
    return compareTo( (Vertex) o);
  }

  /**
   * Comparison of vertices according to ID difference
   *
   * @param v Vertex compared with the object
   * @return difference of this ID and the ID of the compared vertex v
   */
  public int compareTo(Vertex v) {
    // The sign follows ID order; e.g. IDs 3 and 5 give -2.
    return id - v.getId();
  }

  /**
   * ID of vertex
   */
  private final int id;

}
