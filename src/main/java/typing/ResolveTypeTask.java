/*
 * Provider that resolves a type on demand. It takes the Resolver from binding, derives attributes
 * from typeMapper in two copy steps, and passes them with the annotations field to
 * Resolver.resolve.
 */
package typing;

import functions.Provider;
import app.types.Context2;
import app.types.Resolver;
import app.types.TypeInfo;
import descriptors.Annotations;
import descriptors.Settings;
import options.Options;

public final class ResolveTypeTask implements Provider
{
    public final AbstractItemBinding binding;
    public final Settings annotations;
    public final TypeAttributes typeMapper;
    public final Context2 resolver;
    public final Options settings;
    
    public ResolveTypeTask(final AbstractItemBinding binding, final Settings annotations, final TypeAttributes typeMapper, final Context2 resolver, final Options settings) {
        this.binding = binding;
        this.annotations = annotations;
        this.typeMapper = typeMapper;
        this.resolver = resolver;
        this.settings = settings;
    }
    
    @Override
    public final Object invoke() {
        final Resolver typeResolver = this.binding.typeResolver;
        final Annotations resolverAnnotations = this.resolver.getAnnotations();
        TypeInfo typeInfo;
        // When the resolver exposes no annotations, a null TypeInfo goes into the first copy.
        if (resolverAnnotations != null) {
            typeInfo = resolverAnnotations.getTypeInfo();
        } else {
            typeInfo = null;
        }
        final TypeAttributes typeMapper = this.typeMapper;
        final TypeAttributes attributes = TypeAttributes.copy(typeMapper, null, false, null, typeInfo, 31);
        // The second copy builds on the first, so the result carries both the TypeInfo and the
        // settings.isEnabled() flag, which is read each time invoke runs.
        return typeResolver.resolve(this.annotations, TypeAttributes.copy(attributes, null, this.settings.isEnabled(), null, null, 59));
    }
}
