/*
 * Describes a GraphQL query for the Apollo runtime that sends a product category and a device type
 * code and reads back a result holding a store URL and a list of field errors, each with an
 * optional detail record. The outer class supplies the query text, operation name, fixed operation
 * id and variables, and responseFieldMapper hands out a mapper that parses the response top-down:
 * GetInstallerUrlData reads InstallerUrl, which reads a list of ErrorItem, each of which reads one
 * ErrorDetail. GetInstallerUrlData's marshaller walks the same tree the other way to write it back
 * out. Every level finds its fields through a static ResponseField array, so reading and writing
 * both depend on the same index order. The value classes keep their data in final fields and cache
 * their hash code and string form on first use.
 */
package app.core;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * An instance holds only its variables; everything else the overrides return is static and shared
 * by all instances.
 */
public final class InstallerUrlQuery extends QueryBase {
  // Each whitespace character together with the spaces after it becomes a single space
  private static String QUERY_DOCUMENT = "query GetInstallerUrl($productCategory: String!, $deviceTypeCode: String!) {\n  getInstallerUrl(deviceTypeCode: $deviceTypeCode, productCategory: $productCategory) {\n    __typename\n    storeUrl\n    errors {\n      __typename\n      field\n      error {\n        __typename\n        code\n        transactionId\n        message\n        status\n      }\n    }\n  }\n}".replaceAll("\\s *", " ");
  
  /**
   * Returned by name(); one anonymous instance serves every query of this type.
   */
  private static OperationName OPERATION_NAME = new OperationName() {
      @Override
      public final String name() {
        return "GetInstallerUrl";
      }
    };
  
  /**
   * Built once in the constructor from the two checked arguments and returned unchanged by
   * variables().
   */
  private final Variables variables;
  
  /**
   * productCategory is checked before deviceTypeCode, so when both are null the exception names
   * productCategory. A constructor that returns normally has always set variables.
   */
  public InstallerUrlQuery(String productCategory, String deviceTypeCode) {
    if (productCategory != null) {
      if (deviceTypeCode != null) {
        this.variables = new Variables(productCategory, deviceTypeCode);
        return;
      } 
      throw new NullPointerException("deviceTypeCode == null");
    } 
    throw new NullPointerException("productCategory == null");
  }
  
  @Override
  public final String queryDocument() {
    // Returns the whitespace-collapsed text, so the document contains no newlines or indentation
    // runs: a line break followed by four spaces, for example, becomes one space.
    return QUERY_DOCUMENT;
  }
  
  @Override
  public final ResponseFieldMapper<GetInstallerUrlData> responseFieldMapper() {
    // Creates a fresh mapper on each call. That mapper builds its own InstallerUrlMapper, which in
    // turn builds an ErrorItemMapper, so no parser objects are shared between calls.
    return new GetInstallerUrlData.DataMapper();
  }
  
  @Override
  public final OperationName name() {
    return OPERATION_NAME;
  }
  
  @Override
  public final Operation.Variables variables() {
    // Exposed as the base Operation.Variables type. The same Variables object supplies both the
    // value map and the input marshaller.
    return this.variables;
  }
  
  @Override
  public final String operationId() {
    // A fixed identifier string, returned for every instance whatever its variables.
    return "b861e86c10e3462f93d51643deb54658da53da1719a4907bd80393d5aa3909bb";
  }
  
  @Override
  public final Object wrapData(Operation.Data data) {
    // Narrows the data to GetInstallerUrlData. Any other Operation.Data implementation makes the
    // cast throw ClassCastException.
    return (GetInstallerUrlData)data;
  }
  
  /**
   * Detail record of one error: a required type name plus code, transaction id, message and
   * numeric status, any of which may be null.
   */
  public static final class ErrorDetail {
    /**
     * The order here fixes the indices used by mapDetail and by the marshaller in
     * GetInstallerUrlData: 0 type name, 1 code, 2 transaction id, 3 message, 4 status. Only
     * __typename has false as its fifth constructor argument, matching the constructor's null
     * check.
     */
    static final ResponseField[] fields;
    
    /**
     * Valid only once hashCodeComputed is true. Being transient, neither cache is serialized.
     */
    private transient volatile int hashCodeCache;
    
    private transient volatile boolean hashCodeComputed;
    
    final String code;
    
    final String message;
    
    final Integer status;
    
    /**
     * Null until toString first runs; after that the same string is returned.
     */
    private transient volatile String stringCache;
    
    final String transactionId;
    
    final String typename;
    
    static {
      fields = new ResponseField[] { 
          new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", Collections.<String, Object>emptyMap(), false, Collections.<ResponseField.Condition>emptyList()), new ResponseField(ResponseField.Type.STRING, "code", "code", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()), new ResponseField(ResponseField.Type.STRING, "transactionId", "transactionId", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()), new ResponseField(ResponseField.Type.STRING, "message", "message", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()), new ResponseField(ResponseField.Type.INT, "status", "status", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()) };
    }
    
    /**
     * Only typename is required. The other four values are stored as given, nulls included.
     */
    public ErrorDetail(String typename, String code, String transactionId, String message, Integer status) {
      if (typename != null) {
        this.typename = typename;
        this.code = code;
        this.transactionId = transactionId;
        this.message = message;
        this.status = status;
        return;
      } 
      throw new NullPointerException("__typename == null");
    }
    
    @Override
    public final String toString() {
      // The text begins with Error1 rather than the class name. Two threads may both build it on
      // first use, but they produce equal strings, so either result can stand.
      if (this.stringCache == null)
        this.stringCache = "Error1{__typename=" + this.typename + ", code=" + this.code + ", transactionId=" + this.transactionId + ", message=" + this.message + ", status=" + this.status + "}"; 
      return this.stringCache;
    }
    
    /**
     * Compares type name, code, transaction id, message and status, in that order. Two nulls count
     * as equal and a null against a value does not. The first mismatch drops out of the nested
     * branches to return false; for example, objects that differ only in message fail the message
     * test and return false without checking status.
     */
    @Override
    public final boolean equals(Object o) {
      boolean bool = true;
      if (o == this)
        return true; 
      if (o instanceof ErrorDetail) {
        ErrorDetail errorDetail = (ErrorDetail)o;
        // typename is never null after construction, so it is dereferenced directly.
        if (this.typename.equals(errorDetail.typename)) {
          // Each nested branch repeats the remaining comparisons. str and o are reused as scratch
          // variables for whichever field is being compared.
          String str = this.code;
          if (str == null) {
            str = errorDetail.code;
            if (str == null) {
              str = this.transactionId;
              if (str == null) {
                str = errorDetail.transactionId;
                if (str == null) {
                  str = this.message;
                  if (str == null) {
                    str = errorDetail.message;
                    if (str == null) {
                      Integer ownStatus = this.status;
                      o = errorDetail.status;
                      if (ownStatus == null) {
                        if (o == null)
                          return bool; 
                      } else if (ownStatus.equals(o)) {
                        return bool;
                      } 
                    } 
                  } else if (str.equals(errorDetail.message)) {
                    Integer ownStatus = this.status;
                    o = errorDetail.status;
                    if (ownStatus == null) {
                      if (o == null)
                        return bool; 
                    } else if (ownStatus.equals(o)) {
                      return bool;
                    } 
                  } 
                } 
              } else {
                if (str.equals(errorDetail.transactionId)) {
                  str = this.message;
                  if (str == null) {
                    str = errorDetail.message;
                    if (str == null) {
                      Integer ownStatus = this.status;
                      o = errorDetail.status;
                      if (ownStatus == null) {
                        if (o == null)
                          return bool; 
                      } else if (ownStatus.equals(o)) {
                        return bool;
                      } 
                    } 
                  } else if (str.equals(errorDetail.message)) {
                    Integer ownStatus = this.status;
                    o = errorDetail.status;
                    if (ownStatus == null) {
                      if (o == null)
                        return bool; 
                    } else if (ownStatus.equals(o)) {
                      return bool;
                    } 
                  } 
                } 
              } 
            } 
          } else {
            if (str.equals(errorDetail.code)) {
              str = this.transactionId;
              if (str == null) {
                str = errorDetail.transactionId;
                if (str == null) {
                  str = this.message;
                  if (str == null) {
                    str = errorDetail.message;
                    if (str == null) {
                      Integer ownStatus = this.status;
                      o = errorDetail.status;
                      if (ownStatus == null) {
                        if (o == null)
                          return bool; 
                      } else if (ownStatus.equals(o)) {
                        return bool;
                      } 
                    } 
                  } else if (str.equals(errorDetail.message)) {
                    Integer ownStatus = this.status;
                    o = errorDetail.status;
                    if (ownStatus == null) {
                      if (o == null)
                        return bool; 
                    } else if (ownStatus.equals(o)) {
                      return bool;
                    } 
                  } 
                } 
              } else {
                if (str.equals(errorDetail.transactionId)) {
                  str = this.message;
                  if (str == null) {
                    str = errorDetail.message;
                    if (str == null) {
                      Integer ownStatus = this.status;
                      o = errorDetail.status;
                      if (ownStatus == null) {
                        if (o == null)
                          return bool; 
                      } else if (ownStatus.equals(o)) {
                        return bool;
                      } 
                    } 
                  } else if (str.equals(errorDetail.message)) {
                    Integer ownStatus = this.status;
                    o = errorDetail.status;
                    if (ownStatus == null) {
                      if (o == null)
                        return bool; 
                    } else if (ownStatus.equals(o)) {
                      return bool;
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
        // Reached when any field comparison fails.
        return false;
      } 
      return false;
    }
    
    @Override
    public final int hashCode() {
      // Computed from all five fields on the first call and stored; later calls return the stored
      // value without rehashing.
      if (!this.hashCodeComputed) {
        int i = this.typename.hashCode();
        String codeValue = this.code;
        int codeHash = (codeValue == null) ? 0 : codeValue.hashCode();
        String transactionIdValue = this.transactionId;
        int transactionIdHash = (transactionIdValue == null) ? 0 : transactionIdValue.hashCode();
        String messageValue = this.message;
        int messageHash = (messageValue == null) ? 0 : messageValue.hashCode();
        Integer integer = this.status;
        // Folds the fields in turn by multiplying the running value by 1000003 and XOR-ing in the
        // next field's hash, with a null field giving 0. Fields that equals treats as equal
        // therefore always hash alike.
        this.hashCodeCache = ((((i ^ 0xF4243) * 1000003 ^ codeHash) * 1000003 ^ transactionIdHash) * 1000003 ^ messageHash) * 1000003 ^ ((integer != null) ? integer.hashCode() : 0);
        // Set after the cache is written, so a caller that sees the flag as true reads the
        // finished value.
        this.hashCodeComputed = true;
      } 
      return this.hashCodeCache;
    }
    
    /**
     * The untyped map entry point only forwards to the static mapDetail, which ErrorItemMapper
     * also calls directly without creating an instance.
     */
    public static final class ErrorDetailMapper implements ResponseFieldMapper {
      @Override
      public final Object map(ResponseReader reader) {
        return mapDetail(reader);
      }
      
      public static InstallerUrlQuery.ErrorDetail mapDetail(ResponseReader reader) {
        // Reads the five values by the same indices as the fields array and passes them straight
        // to the constructor, which throws NullPointerException if the type name read is null.
        String typename = reader.readString(InstallerUrlQuery.ErrorDetail.fields[0]);
        String code = reader.readString(InstallerUrlQuery.ErrorDetail.fields[1]);
        String transactionId = reader.readString(InstallerUrlQuery.ErrorDetail.fields[2]);
        String message = reader.readString(InstallerUrlQuery.ErrorDetail.fields[3]);
        Integer integer = reader.readInt(InstallerUrlQuery.ErrorDetail.fields[4]);
        return new InstallerUrlQuery.ErrorDetail(typename, code, transactionId, message, integer);
      }
    }
  }
  
  /**
   * One entry in the errors list: a required type name, an optional field name and an optional
   * ErrorDetail.
   */
  public static final class ErrorItem {
    /**
     * Indices are 0 type name, 1 field, 2 error object. ErrorItemMapper and the nested marshaller
     * in GetInstallerUrlData address these by position.
     */
    static final ResponseField[] fields = new ResponseField[] { new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", Collections.<String, Object>emptyMap(), false, Collections.<ResponseField.Condition>emptyList()), new ResponseField(ResponseField.Type.STRING, "field", "field", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()), new ResponseField(ResponseField.Type.OBJECT, "error", "error", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()) };
    
    final ErrorDetail error;
    
    final String field;
    
    private transient volatile int hashCodeCache;
    
    private transient volatile boolean hashCodeComputed;
    
    private transient volatile String stringCache;
    
    final String typename;
    
    /**
     * The ErrorDetail reference is stored as given, so this item's equality and hashing follow
     * that object's.
     */
    public ErrorItem(String typename, String field, ErrorDetail error) {
      if (typename != null) {
        this.typename = typename;
        this.field = field;
        this.error = error;
        return;
      } 
      throw new NullPointerException("__typename == null");
    }
    
    @Override
    public final String toString() {
      // The nested error appears through its own toString, which begins with Error1{.
      if (this.stringCache == null)
        this.stringCache = "Error{__typename=" + this.typename + ", field=" + this.field + ", error=" + this.error + "}"; 
      return this.stringCache;
    }
    
    /**
     * Equal when the type name, field and nested error all match, with null matching only null.
     * The nested check uses ErrorDetail.equals.
     */
    @Override
    public final boolean equals(Object o) {
      boolean bool = true;
      if (o == this)
        return true; 
      if (o instanceof ErrorItem) {
        ErrorItem errorItem = (ErrorItem)o;
        if (this.typename.equals(errorItem.typename)) {
          String str = this.field;
          if (str == null ? errorItem.field == null : str.equals(errorItem.field)) {
            ErrorDetail ownError = this.error;
            ErrorDetail otherError = errorItem.error;
            if (ownError == null ? otherError == null : ownError.equals(otherError))
              return bool; 
          } 
        } 
        return false;
      } 
      return false;
    }
    
    @Override
    public final int hashCode() {
      if (!this.hashCodeComputed) {
        int i = this.typename.hashCode();
        String str = this.field;
        int j = 0;
        int fieldHash;
        if (str == null) {
          fieldHash = 0;
        } else {
          fieldHash = str.hashCode();
        } 
        ErrorDetail errorDetail = this.error;
        if (errorDetail != null)
          j = errorDetail.hashCode(); 
        // Uses the same fold as ErrorDetail with three parts. For example, a null field and a null
        // error give ((typename hash ^ 0xF4243) * 1000003) * 1000003 in wrapping int arithmetic,
        // because XOR with 0 changes nothing.
        this.hashCodeCache = ((i ^ 0xF4243) * 1000003 ^ fieldHash) * 1000003 ^ j;
        this.hashCodeComputed = true;
      } 
      return this.hashCodeCache;
    }
    
    /**
     * Reads the type name and field, then parses the nested error object with
     * ErrorDetailMapper.mapDetail through an ObjectReader callback.
     */
    public static final class ErrorItemMapper implements ResponseFieldMapper<InstallerUrlQuery.ErrorItem> {
      public final InstallerUrlQuery.ErrorItem map(ResponseReader reader) {
        String typename = reader.readString(InstallerUrlQuery.ErrorItem.fields[0]);
        String field = reader.readString(InstallerUrlQuery.ErrorItem.fields[1]);
        // The reader handed to the callback covers the error object's own fields, which is why
        // mapDetail can use ErrorDetail's indices.
        InstallerUrlQuery.ErrorDetail errorDetail = reader.readObject(InstallerUrlQuery.ErrorItem.fields[2], new ResponseReader.ObjectReader<InstallerUrlQuery.ErrorDetail>() {
              @Override
              public final InstallerUrlQuery.ErrorDetail read(ResponseReader objectReader) {
                return InstallerUrlQuery.ErrorDetail.ErrorDetailMapper.mapDetail(objectReader);
              }
            });
        return new InstallerUrlQuery.ErrorItem(typename, field, errorDetail);
      }
    }
  }
  
  /**
   * Root of the response. It holds the single getInstallerUrl result, which may be null.
   */
  public static final class GetInstallerUrlData implements Operation.Data {
    /**
     * A single entry whose argument map ties the field's two arguments to the operation variables
     * of the same names.
     */
    static final ResponseField[] fields;
    
    private transient volatile int hashCodeCache;
    
    private transient volatile boolean hashCodeComputed;
    
    final InstallerUrlQuery.InstallerUrl getInstallerUrl;
    
    private transient volatile String stringCache;
    
    static {
      // Each argument value is a map with kind Variable and a variableName, marking it as a
      // reference to the named operation variable instead of a literal. Both maps are built
      // unmodifiable.
      UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<>(2);
      UnmodifiableMapBuilder<String, Object> deviceTypeCodeVariable = new UnmodifiableMapBuilder<>(2);
      deviceTypeCodeVariable.put("kind", "Variable");
      deviceTypeCodeVariable.put("variableName", "deviceTypeCode");
      arguments.put("deviceTypeCode", deviceTypeCodeVariable.build());
      UnmodifiableMapBuilder<String, Object> productCategoryVariable = new UnmodifiableMapBuilder<>(2);
      productCategoryVariable.put("kind", "Variable");
      productCategoryVariable.put("variableName", "productCategory");
      arguments.put("productCategory", productCategoryVariable.build());
      fields = new ResponseField[] { new ResponseField(ResponseField.Type.OBJECT, "getInstallerUrl", "getInstallerUrl", arguments.build(), true, Collections.<ResponseField.Condition>emptyList()) };
    }
    
    /**
     * No null check here: a null result is allowed, and marshaller, equals and hashCode each
     * handle it.
     */
    public GetInstallerUrlData(InstallerUrlQuery.InstallerUrl getInstallerUrl) {
      this.getInstallerUrl = getInstallerUrl;
    }
    
    /**
     * Builds a marshaller tree that mirrors the mappers: root, then InstallerUrl, then each
     * ErrorItem, then its ErrorDetail. Each level writes its fields by the same indices its mapper
     * reads.
     */
    @Override
    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public final void marshal(ResponseWriter writer) {
            ResponseFieldMarshaller installerUrlMarshaller;
            ResponseField installerUrlField = InstallerUrlQuery.GetInstallerUrlData.fields[0];
            // A null result is written as the field with a null marshaller, instead of building a
            // nested one.
            if (InstallerUrlQuery.GetInstallerUrlData.this.getInstallerUrl != null) {
              final InstallerUrlQuery.InstallerUrl getInstallerUrl = InstallerUrlQuery.GetInstallerUrlData.this.getInstallerUrl;
              installerUrlMarshaller = new ResponseFieldMarshaller() {
                  @Override
                  public final void marshal(ResponseWriter installerUrlWriter) {
                    installerUrlWriter.writeString(InstallerUrlQuery.InstallerUrl.fields[0], getInstallerUrl.typename);
                    installerUrlWriter.writeString(InstallerUrlQuery.InstallerUrl.fields[1], getInstallerUrl.storeUrl);
                    // The list writer receives the errors list and writes each element as an
                    // object through that element's own marshaller.
                    installerUrlWriter.writeList(InstallerUrlQuery.InstallerUrl.fields[2], getInstallerUrl.errors, new ResponseWriter.ListWriter() {
                          @Override
                          public final void write(List list, ResponseWriter.ListItemWriter itemWriter) {
                            // Elements are written in list order, so a parsed list is written back
                            // out in the same order.
                            for (final InstallerUrlQuery.ErrorItem errorItem : (List<InstallerUrlQuery.ErrorItem>) list) {
                              ResponseFieldMarshaller errorItemMarshaller = new ResponseFieldMarshaller() {
                                  @Override
                                  public final void marshal(ResponseWriter errorItemWriter) {
                                    ResponseFieldMarshaller errorMarshaller;
                                    errorItemWriter.writeString(InstallerUrlQuery.ErrorItem.fields[0], errorItem.typename);
                                    errorItemWriter.writeString(InstallerUrlQuery.ErrorItem.fields[1], errorItem.field);
                                    ResponseField errorField = InstallerUrlQuery.ErrorItem.fields[2];
                                    // A missing detail is written as the error field with a null
                                    // marshaller, just as at the outer level.
                                    if (errorItem.error != null) {
                                      final InstallerUrlQuery.ErrorDetail error = errorItem.error;
                                      errorMarshaller = new ResponseFieldMarshaller() {
                                          @Override
                                          public final void marshal(ResponseWriter errorWriter) {
                                            errorWriter.writeString(InstallerUrlQuery.ErrorDetail.fields[0], error.typename);
                                            errorWriter.writeString(InstallerUrlQuery.ErrorDetail.fields[1], error.code);
                                            errorWriter.writeString(InstallerUrlQuery.ErrorDetail.fields[2], error.transactionId);
                                            errorWriter.writeString(InstallerUrlQuery.ErrorDetail.fields[3], error.message);
                                            errorWriter.writeInt(InstallerUrlQuery.ErrorDetail.fields[4], error.status);
                                          }
                                        };
                                    } else {
                                      errorMarshaller = null;
                                    } 
                                    errorItemWriter.writeObject(errorField, errorMarshaller);
                                  }
                                };
                              itemWriter.writeObject(errorItemMarshaller);
                            } 
                          }
                        });
                  }
                };
            } else {
              installerUrlMarshaller = null;
            } 
            // Written last, after the nested marshaller, or null, has been chosen.
            writer.writeObject(installerUrlField, installerUrlMarshaller);
          }
        };
    }
    
    @Override
    public final String toString() {
      // The text begins with Data{ and embeds the result's own toString, which begins with
      // GetInstallerUrl{.
      if (this.stringCache == null)
        this.stringCache = "Data{getInstallerUrl=" + this.getInstallerUrl + "}"; 
      return this.stringCache;
    }
    
    /**
     * Equal when both results are null, or when the results are equal by InstallerUrl.equals.
     */
    @Override
    public final boolean equals(Object o) {
      boolean bool = true;
      if (o == this)
        return true; 
      if (o instanceof GetInstallerUrlData) {
        GetInstallerUrlData getInstallerUrlData = (GetInstallerUrlData)o;
        InstallerUrlQuery.InstallerUrl ownInstallerUrl = this.getInstallerUrl;
        InstallerUrlQuery.InstallerUrl otherInstallerUrl = getInstallerUrlData.getInstallerUrl;
        if (ownInstallerUrl == null) {
          if (otherInstallerUrl != null)
            bool = false; 
        } else {
          bool = ownInstallerUrl.equals(otherInstallerUrl);
        } 
        return bool;
      } 
      return false;
    }
    
    @Override
    public final int hashCode() {
      if (!this.hashCodeComputed) {
        int j;
        // With a null result the hash is 1000003 ^ 0, which is 1000003. Otherwise it is 1000003
        // XOR the result's hash.
        int i = 1000003;
        InstallerUrlQuery.InstallerUrl installerUrl = this.getInstallerUrl;
        if (installerUrl == null) {
          j = 0;
        } else {
          j = installerUrl.hashCode();
        } 
        this.hashCodeCache = i ^ j;
        this.hashCodeComputed = true;
      } 
      return this.hashCodeCache;
    }
    
    /**
     * Top-level mapper returned by responseFieldMapper. It owns one InstallerUrlMapper and uses it
     * for the result it reads.
     */
    public static final class DataMapper implements ResponseFieldMapper {
      final InstallerUrlQuery.InstallerUrl.InstallerUrlMapper installerUrlFieldMapper = new InstallerUrlQuery.InstallerUrl.InstallerUrlMapper();
      
      @Override
      public final Object map(ResponseReader reader) {
        // Reads the single root field through fields[0], whose argument map matches the query's
        // getInstallerUrl arguments, and delegates the nested object to installerUrlFieldMapper.
        InstallerUrlQuery.InstallerUrl installerUrl = reader.readObject(InstallerUrlQuery.GetInstallerUrlData.fields[0], new ResponseReader.ObjectReader<InstallerUrlQuery.InstallerUrl>() {
              @Override
              public final InstallerUrlQuery.InstallerUrl read(ResponseReader objectReader) {
                return InstallerUrlQuery.GetInstallerUrlData.DataMapper.this.installerUrlFieldMapper.map(objectReader);
              }
            });
        return new InstallerUrlQuery.GetInstallerUrlData(installerUrl);
      }
    }
  }
  
  /**
   * Result of the call: a required type name, an optional store URL and an optional list of
   * ErrorItem.
   */
  public static final class InstallerUrl {
    /**
     * Indices are 0 type name, 1 storeUrl, 2 errors list. InstallerUrlMapper and the marshaller
     * both rely on this order.
     */
    static final ResponseField[] fields = new ResponseField[] { new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", Collections.<String, Object>emptyMap(), false, Collections.<ResponseField.Condition>emptyList()), new ResponseField(ResponseField.Type.STRING, "storeUrl", "storeUrl", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()), new ResponseField(ResponseField.Type.LIST, "errors", "errors", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()) };
    
    final List<InstallerUrlQuery.ErrorItem> errors;
    
    private transient volatile int hashCodeCache;
    
    private transient volatile boolean hashCodeComputed;
    
    private transient volatile String stringCache;
    
    final String storeUrl;
    
    final String typename;
    
    /**
     * The list reference is stored directly, and equals and hashCode defer to List.equals and
     * List.hashCode on it.
     */
    public InstallerUrl(String typename, String storeUrl, List<InstallerUrlQuery.ErrorItem> errors) {
      if (typename != null) {
        this.typename = typename;
        this.storeUrl = storeUrl;
        this.errors = errors;
        return;
      } 
      throw new NullPointerException("__typename == null");
    }
    
    @Override
    public final String toString() {
      if (this.stringCache == null)
        this.stringCache = "GetInstallerUrl{__typename=" + this.typename + ", storeUrl=" + this.storeUrl + ", errors=" + this.errors + "}"; 
      return this.stringCache;
    }
    
    /**
     * Compares type name, store URL and errors list, with null matching only null. List equality
     * checks the elements pairwise in order using ErrorItem.equals.
     */
    @Override
    public final boolean equals(Object o) {
      boolean bool = true;
      if (o == this)
        return true; 
      if (o instanceof InstallerUrl) {
        InstallerUrl installerUrl = (InstallerUrl)o;
        if (this.typename.equals(installerUrl.typename)) {
          String str = this.storeUrl;
          if (str == null ? installerUrl.storeUrl == null : str.equals(installerUrl.storeUrl)) {
            List<InstallerUrlQuery.ErrorItem> ownErrors = this.errors;
            List<InstallerUrlQuery.ErrorItem> otherErrors = installerUrl.errors;
            if (ownErrors == null ? otherErrors == null : ownErrors.equals(otherErrors))
              return bool; 
          } 
        } 
        return false;
      } 
      return false;
    }
    
    @Override
    public final int hashCode() {
      if (!this.hashCodeComputed) {
        int i = this.typename.hashCode();
        String str = this.storeUrl;
        int j = 0;
        int storeUrlHash;
        if (str == null) {
          storeUrlHash = 0;
        } else {
          storeUrlHash = str.hashCode();
        } 
        List<InstallerUrlQuery.ErrorItem> list = this.errors;
        if (list != null)
          j = list.hashCode(); 
        // List.hashCode folds each ErrorItem hash in order, so two lists holding the same items in
        // a different order generally hash differently.
        this.hashCodeCache = ((i ^ 0xF4243) * 1000003 ^ storeUrlHash) * 1000003 ^ j;
        this.hashCodeComputed = true;
      } 
      return this.hashCodeCache;
    }
    
    /**
     * Holds one ErrorItemMapper, which parses every element of the errors list.
     */
    public static final class InstallerUrlMapper implements ResponseFieldMapper<InstallerUrlQuery.InstallerUrl> {
      final InstallerUrlQuery.ErrorItem.ErrorItemMapper errorItemFieldMapper = new InstallerUrlQuery.ErrorItem.ErrorItemMapper();
      
      public final InstallerUrlQuery.InstallerUrl map(ResponseReader reader) {
        String typename = reader.readString(InstallerUrlQuery.InstallerUrl.fields[0]);
        String storeUrl = reader.readString(InstallerUrlQuery.InstallerUrl.fields[1]);
        // Each list element is read as an object and handed to errorItemFieldMapper. The two
        // nested callbacks adapt the list-item reader to the object reader the mapper expects.
        List<InstallerUrlQuery.ErrorItem> list = reader.readList(InstallerUrlQuery.InstallerUrl.fields[2], new ResponseReader.ListReader<InstallerUrlQuery.ErrorItem>() {
              @Override
              public final InstallerUrlQuery.ErrorItem read(ResponseReader.ListItemReader itemReader) {
                return (InstallerUrlQuery.ErrorItem)itemReader.readObject(new ResponseReader.ObjectReader<InstallerUrlQuery.ErrorItem>() {
                      @Override
                      public final InstallerUrlQuery.ErrorItem read(ResponseReader objectReader) {
                        return InstallerUrlQuery.InstallerUrl.InstallerUrlMapper.this.errorItemFieldMapper.map(objectReader);
                      }
                    });
              }
            });
        // Construction throws NullPointerException if the type name read was null.
        return new InstallerUrlQuery.InstallerUrl(typename, storeUrl, list);
      }
    }
  }
  
  /**
   * Carries the two query variables both as fields, which marshal writes, and as a name-to-value
   * map, which valueMap returns.
   */
  public static final class Variables extends Operation.Variables implements InputFieldMarshaller {
    private String deviceTypeCode;
    
    private String productCategory;
    
    /**
     * LinkedHashMap keeps insertion order, productCategory before deviceTypeCode, matching the
     * order in which marshal writes them.
     */
    private final transient Map<String, Object> valueMap;
    
    /**
     * Package-private, so only the enclosing query creates these, and it has already rejected null
     * arguments.
     */
    Variables(String productCategory, String deviceTypeCode) {
      this.valueMap = new LinkedHashMap<String, Object>();
      this.productCategory = productCategory;
      this.deviceTypeCode = deviceTypeCode;
      this.valueMap.put("productCategory", productCategory);
      this.valueMap.put("deviceTypeCode", deviceTypeCode);
    }
    
    @Override
    public final Map<String, Object> valueMap() {
      // Returns a read-only view. Nothing here changes the backing map after construction, so the
      // view always shows the constructor's two entries.
      return Collections.unmodifiableMap(this.valueMap);
    }
    
    /**
     * Writes both values as strings under the names declared by the query's $productCategory and
     * $deviceTypeCode variables.
     */
    @Override
    public final void marshal(InputFieldWriter writer) throws IOException {
      writer.writeString("productCategory", this.productCategory);
      writer.writeString("deviceTypeCode", this.deviceTypeCode);
    }
    
    @Override
    public final InputFieldMarshaller marshaller() {
      // The variables object is its own marshaller, so marshaller() and marshal() draw on the same
      // fields.
      return this;
    }
  }
}
